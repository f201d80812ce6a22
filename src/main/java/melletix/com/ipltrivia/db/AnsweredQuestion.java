package melletix.com.ipltrivia.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.y;

/**
 * One answered question. answered defaults to FALSE in both constructors; a Gson-built object has
 * no such default.
 */
public class AnsweredQuestion extends RealmObject implements Parcelable, y {

    @SerializedName("_id")
    @Expose
    private Integer serverId;

    @SerializedName("language_id")
    @Expose
    private Integer languageId;

    @SerializedName("answered")
    @Expose
    private Boolean answered;

    @SerializedName("answered_at")
    @Expose
    private String answeredAt;

    public AnsweredQuestion() {
        h(Boolean.FALSE);
    }

    /**
     * The FALSE default is replaced by the parceled value, which can be null. The read order is
     * id, languageId, answeredAt, answered, matching writeToParcel.
     */
    protected AnsweredQuestion(Parcel in) {
        h(Boolean.FALSE);
        setServerId((Integer) in.readValue(Integer.class.getClassLoader()));
        n((Integer) in.readValue(Integer.class.getClassLoader()));
        d((String) in.readValue(String.class.getClassLoader()));
        h((Boolean) in.readValue(Boolean.class.getClassLoader()));
    }

    public static final Parcelable.Creator<AnsweredQuestion> CREATOR = new Parcelable.Creator<AnsweredQuestion>() {
        @Override
        public AnsweredQuestion createFromParcel(Parcel in) {
            return new AnsweredQuestion(in);
        }

        @Override
        public AnsweredQuestion[] newArray(int size) {
            return new AnsweredQuestion[size];
        }
    };

    @Override
    public Integer a() {
        return serverId;
    }

    @Override
    public void d(String answeredAt) {
        this.answeredAt = answeredAt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Boolean g() {
        return answered;
    }

    @Override
    public void h(Boolean answered) {
        this.answered = answered;
    }

    @Override
    public String i() {
        return answeredAt;
    }

    @Override
    public void n(Integer languageId) {
        this.languageId = languageId;
    }

    @Override
    public Integer o() {
        return languageId;
    }

    public Boolean getAnswered() {
        return g();
    }

    public String getAnsweredAt() {
        return i();
    }

    public void setServerId(Integer serverId) {
        this.serverId = serverId;
    }

    public void setAnswered(Boolean answered) {
        h(answered);
    }

    public void setAnsweredAt(String answeredAt) {
        d(answeredAt);
    }

    /**
     * This order must match the Parcel constructor's read order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(a());
        dest.writeValue(o());
        dest.writeValue(i());
        dest.writeValue(g());
    }

    /**
     * Same effect as setServerId. Both exist so callers can use either name.
     */
    public void setId(Integer serverId) {
        setServerId(serverId);
    }

    public void setLanguageId(Integer languageId) {
        n(languageId);
    }
}
