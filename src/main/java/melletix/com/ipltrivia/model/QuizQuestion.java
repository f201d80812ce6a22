package melletix.com.ipltrivia.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Question of a topic quiz. The server sends the text, options a to d, the right letter and the
 * time allowed; the quiz screens then record the player's answer, its result, the time taken and
 * the score, and parcel the list on to the result and review screens.
 */
public class QuizQuestion implements Parcelable {

    @Expose
    @SerializedName("question")
    private String question;
    @Expose
    @SerializedName("a")
    private String optionA;
    @Expose
    @SerializedName("b")
    private String optionB;
    @Expose
    @SerializedName("c")
    private String optionC;
    @Expose
    @SerializedName("d")
    private String optionD;
    /**
     * Letter of the right option, "a" to "d".
     */
    @Expose
    @SerializedName("answer_at")
    private String answerAt;
    /**
     * Seconds allowed for the question; 0 when the key is missing.
     */
    @Expose
    @SerializedName("time_second")
    private int timeSecond;

    /**
     * The fields below are filled in by the quiz screens. They are transient so that Gson never
     * reads them from a reply; the parcel carries them.
     */
    private transient String answered;
    private transient String success;
    private transient int timeSecondSpend;
    private transient Integer gems;
    private transient Integer points;

    public QuizQuestion() {
    }

    /**
     * Reads in writeToParcel's order.
     */
    protected QuizQuestion(Parcel in) {
        question = (String) in.readValue(String.class.getClassLoader());
        optionA = (String) in.readValue(String.class.getClassLoader());
        optionB = (String) in.readValue(String.class.getClassLoader());
        optionC = (String) in.readValue(String.class.getClassLoader());
        optionD = (String) in.readValue(String.class.getClassLoader());
        answerAt = (String) in.readValue(String.class.getClassLoader());
        timeSecond = in.readInt();
        answered = (String) in.readValue(String.class.getClassLoader());
        success = (String) in.readValue(String.class.getClassLoader());
        timeSecondSpend = in.readInt();
        gems = (Integer) in.readValue(Integer.class.getClassLoader());
        points = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public String getQuestion() {
        return question;
    }

    public String getOptionA() {
        return optionA;
    }

    public String getOptionB() {
        return optionB;
    }

    public String getOptionC() {
        return optionC;
    }

    public String getOptionD() {
        return optionD;
    }

    public String getAnswerAt() {
        return answerAt;
    }

    /**
     * Same value as getAnswerAt.
     */
    public String getAnswer() {
        return answerAt;
    }

    /**
     * Letter the player picked, or null when the question was not answered.
     */
    public String getAnswered() {
        return answered;
    }

    public void setAnswered(String answered) {
        this.answered = answered;
    }

    /**
     * Same field as setAnswered.
     */
    public void setUserAnswer(String userAnswer) {
        this.answered = userAnswer;
    }

    /**
     * "right", "wrong" or "Unanswered"; null before the question is played.
     */
    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public int getTimeSecond() {
        return timeSecond;
    }

    public int getTimeSecondSpend() {
        return timeSecondSpend;
    }

    public void setTimeSecondSpend(int timeSecondSpend) {
        this.timeSecondSpend = timeSecondSpend;
    }

    public Integer getGems() {
        return gems;
    }

    public void setGems(Integer gems) {
        this.gems = gems;
    }

    public Integer getPoints() {
        return points;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(question);
        dest.writeValue(optionA);
        dest.writeValue(optionB);
        dest.writeValue(optionC);
        dest.writeValue(optionD);
        dest.writeValue(answerAt);
        dest.writeInt(timeSecond);
        dest.writeValue(answered);
        dest.writeValue(success);
        dest.writeInt(timeSecondSpend);
        dest.writeValue(gems);
        dest.writeValue(points);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<QuizQuestion> CREATOR = new Parcelable.Creator<QuizQuestion>() {
        @Override
        public QuizQuestion createFromParcel(Parcel in) {
            return new QuizQuestion(in);
        }

        @Override
        public QuizQuestion[] newArray(int size) {
            return new QuizQuestion[size];
        }
    };
}
