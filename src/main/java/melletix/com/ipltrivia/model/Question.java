/*
 * Models a multiple-choice trivia question decoded from JSON by Gson. It holds the question text,
 * four options keyed "a" to "d", a vote count per option with a total, status and timing strings,
 * and whether the user has answered. Getters and setters expose only part of the fields; the rest
 * are carried through the Parcelable round trip. writeToParcel writes all twenty-four fields in
 * declaration order and the Parcel constructor, reached through CREATOR, reads them back in that
 * order, so both lists must change together.
 */
package melletix.com.ipltrivia.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Question implements Parcelable {

    @Expose
    @SerializedName("_id")
    private Integer id;
    @Expose
    @SerializedName("question")
    private String question;
    @Expose
    @SerializedName("language_id")
    private Integer languageId;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("topic")
    private String topic;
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
     * The per-option counts pair with optionA to optionD by letter. totalVotes is a separate key
     * and is not computed from them here.
     */
    @Expose
    @SerializedName("count_a")
    private Integer countA;
    @Expose
    @SerializedName("count_b")
    private Integer countB;
    @Expose
    @SerializedName("count_c")
    private Integer countC;
    @Expose
    @SerializedName("count_d")
    private Integer countD;
    /**
     * Read from "answer_at", which is a different key from "answered_at" below. The two are
     * separate fields despite their similar names.
     */
    @Expose
    @SerializedName("answer_at")
    private String answerAt;
    @Expose
    @SerializedName("total_votes")
    private Integer totalVotes;
    /**
     * Stored as an Integer, so it is null when the key is absent.
     */
    @Expose
    @SerializedName("end")
    private Integer end;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("question_type")
    private String questionType;
    @Expose
    @SerializedName("image_url")
    private String imageUrl;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("created_date")
    private String createdDate;
    @Expose
    @SerializedName("answered_at")
    private String answeredAt;
    @Expose
    @SerializedName("date_until")
    private String dateUntil;
    /**
     * Starts false. Gson fills an instance made by the public no-arg constructor, so a response
     * without the "answered" key keeps false rather than null.
     */
    @Expose
    @SerializedName("answered")
    private Boolean answered=false;

    public void setCountD(Integer countD) {
        this.countD = countD;
    }

    public void setOptionD(String optionD) {
        this.optionD = optionD;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setTotalVotes(Integer totalVotes) {
        this.totalVotes = totalVotes;
    }

    public String getOptionA() {
        return optionA;
    }

    public String getAnswerAt() {
        return answerAt;
    }

    public Boolean getAnswered() {
        return answered;
    }

    public String getAnsweredAt() {
        return answeredAt;
    }

    public String getOptionB() {
        return optionB;
    }

    public String getOptionC() {
        return optionC;
    }

    public Integer getCountA() {
        return countA;
    }

    public Integer getCountB() {
        return countB;
    }

    public Integer getCountC() {
        return countC;
    }

    public Integer getCountD() {
        return countD;
    }

    public String getOptionD() {
        return optionD;
    }

    public String getDateUntil() {
        return dateUntil;
    }

    public Integer getEnd() {
        return end;
    }

    public Integer getId() {
        return id;
    }

    public Integer getLanguageId() {
        return languageId;
    }

    public String getQuestion() {
        return question;
    }

    public Integer getTotalVotes() {
        return totalVotes;
    }

    public String getType() {
        return type;
    }

    public void setOptionA(String optionA) {
        this.optionA = optionA;
    }

    /**
     * Accepts null. A null value is written and read back as null by the Parcel methods, so
     * callers of getAnswered must handle null even though the field starts false.
     */
    public void setAnswered(Boolean answered) {
        this.answered = answered;
    }

    public void setAnsweredAt(String answeredAt) {
        this.answeredAt = answeredAt;
    }

    public void setOptionB(String optionB) {
        this.optionB = optionB;
    }

    public void setOptionC(String optionC) {
        this.optionC = optionC;
    }

    public void setCountA(Integer countA) {
        this.countA = countA;
    }

    public void setCountB(Integer countB) {
        this.countB = countB;
    }

    public void setCountC(Integer countC) {
        this.countC = countC;
    }

    public Question() {
    }


    /**
     * Each readValue result is cast to the boxed type that writeToParcel wrote at that position.
     * Reading out of order would, for example, hand an Integer to a String cast and throw
     * ClassCastException.
     */
    protected Question(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        question = (String) in.readValue(String.class.getClassLoader());
        languageId = (Integer) in.readValue(Integer.class.getClassLoader());
        type = (String) in.readValue(String.class.getClassLoader());
        topic = (String) in.readValue(String.class.getClassLoader());
        optionA = (String) in.readValue(String.class.getClassLoader());
        optionB = (String) in.readValue(String.class.getClassLoader());
        optionC = (String) in.readValue(String.class.getClassLoader());
        optionD = (String) in.readValue(String.class.getClassLoader());
        countA = (Integer) in.readValue(Integer.class.getClassLoader());
        countB = (Integer) in.readValue(Integer.class.getClassLoader());
        countC = (Integer) in.readValue(Integer.class.getClassLoader());
        countD = (Integer) in.readValue(Integer.class.getClassLoader());
        answerAt = (String) in.readValue(String.class.getClassLoader());
        totalVotes = (Integer) in.readValue(Integer.class.getClassLoader());
        end = (Integer) in.readValue(Integer.class.getClassLoader());
        status = (String) in.readValue(String.class.getClassLoader());
        questionType = (String) in.readValue(String.class.getClassLoader());
        imageUrl = (String) in.readValue(String.class.getClassLoader());
        date = (String) in.readValue(String.class.getClassLoader());
        createdDate = (String) in.readValue(String.class.getClassLoader());
        answeredAt = (String) in.readValue(String.class.getClassLoader());
        dateUntil = (String) in.readValue(String.class.getClassLoader());
        // Last value read, matching the last writeValue. A new field must take the same position
        // in both methods.
        answered = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(question);
        dest.writeValue(languageId);
        dest.writeValue(type);
        dest.writeValue(topic);
        dest.writeValue(optionA);
        dest.writeValue(optionB);
        dest.writeValue(optionC);
        dest.writeValue(optionD);
        dest.writeValue(countA);
        dest.writeValue(countB);
        dest.writeValue(countC);
        dest.writeValue(countD);
        dest.writeValue(answerAt);
        dest.writeValue(totalVotes);
        dest.writeValue(end);
        dest.writeValue(status);
        dest.writeValue(questionType);
        dest.writeValue(imageUrl);
        dest.writeValue(date);
        dest.writeValue(createdDate);
        dest.writeValue(answeredAt);
        dest.writeValue(dateUntil);
        dest.writeValue(answered);

    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Question> CREATOR = new Parcelable.Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel in) {
            return new Question(in);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };

}
