/*
 * Persists in Realm whether one question was answered, keyed by its server id, with a language id
 * and an answered-at string, and maps those fields to JSON names for Gson. The named getters and
 * setters go through the realmGet$/realmSet$ accessors, which read and write the fields directly;
 * setServerId is the exception and assigns the field itself. It also passes between Android
 * components as a Parcelable, so writeToParcel and the Parcel constructor must keep the same field
 * order.
 */
package melletix.com.ipltrivia.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.melletix_com_ipltrivia_db_AnsweredQuestionRealmProxyInterface;

public class AnsweredQuestion extends RealmObject implements Parcelable, melletix_com_ipltrivia_db_AnsweredQuestionRealmProxyInterface {

    /**
     * Primary key. RealmManager.saveAnsweredQuestion uses copyToRealmOrUpdate, so saving the same
     * id again overwrites the stored row instead of adding a second one.
     */
    @PrimaryKey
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

    /**
     * Starts as FALSE so a fresh record reads as unanswered, not null, until setAnswered runs.
     */
    public AnsweredQuestion() {
        realmSet$answered(Boolean.FALSE);
    }

    /**
     * Reads in writeToParcel's order: serverId, languageId, answeredAt, answered. The FALSE
     * default is replaced by the last read, which is null if null was written.
     */
    protected AnsweredQuestion(Parcel in) {
        realmSet$answered(Boolean.FALSE);
        setServerId((Integer) in.readValue(Integer.class.getClassLoader()));
        realmSet$languageId((Integer) in.readValue(Integer.class.getClassLoader()));
        realmSet$answeredAt((String) in.readValue(String.class.getClassLoader()));
        realmSet$answered((Boolean) in.readValue(Boolean.class.getClassLoader()));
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
    public Integer realmGet$serverId() {
        return serverId;
    }

    @Override
    public void realmSet$serverId(Integer serverId) {
        this.serverId = serverId;
    }

    @Override
    public void realmSet$answeredAt(String answeredAt) {
        this.answeredAt = answeredAt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Boolean realmGet$answered() {
        return answered;
    }

    @Override
    public void realmSet$answered(Boolean answered) {
        this.answered = answered;
    }

    @Override
    public String realmGet$answeredAt() {
        return answeredAt;
    }

    @Override
    public void realmSet$languageId(Integer languageId) {
        this.languageId = languageId;
    }

    @Override
    public Integer realmGet$languageId() {
        return languageId;
    }

    public Boolean getAnswered() {
        return realmGet$answered();
    }

    public String getAnsweredAt() {
        return realmGet$answeredAt();
    }

    public void setServerId(Integer serverId) {
        this.serverId = serverId;
    }

    public void setAnswered(Boolean answered) {
        realmSet$answered(answered);
    }

    public void setAnsweredAt(String answeredAt) {
        realmSet$answeredAt(answeredAt);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(realmGet$serverId());
        dest.writeValue(realmGet$languageId());
        dest.writeValue(realmGet$answeredAt());
        dest.writeValue(realmGet$answered());
    }

    /**
     * Alias for setServerId, which RealmManager calls with the question's id.
     */
    public void setId(Integer serverId) {
        setServerId(serverId);
    }

    public void setLanguageId(Integer languageId) {
        realmSet$languageId(languageId);
    }
}
