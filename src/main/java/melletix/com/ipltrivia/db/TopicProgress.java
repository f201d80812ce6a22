package melletix.com.ipltrivia.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.v;

/**
 * Progress for one topic and challenge type. The one-letter overrides read and write the fields
 * directly, and the named setters and getters go through them.
 */
public class TopicProgress extends RealmObject implements Parcelable, v {
    @SerializedName("id")
    @Expose
    private Integer serverId;

    @SerializedName("topicId")
    @Expose
    private Long topicId;

    @SerializedName("playedCount")
    @Expose
    private Long playedCount;

    @SerializedName("playedCount")
    @Expose
    private Long lastPlayedCount;

    @SerializedName("challengeType")
    @Expose
    private Boolean challengeType;

    public TopicProgress() {
    }

    /**
     * Values must be read in the order writeToParcel writes them: topicId, id, playedCount,
     * lastPlayedCount, challengeType. Changing one side without the other shifts every later
     * field.
     */
    protected TopicProgress(Parcel in) {
        c((Long) in.readValue(Long.class.getClassLoader()));
        setServerId((Integer) in.readValue(Long.class.getClassLoader()));
        k((Long) in.readValue(Long.class.getClassLoader()));
        b((Long) in.readValue(Long.class.getClassLoader()));
        e((Boolean) in.readValue(Boolean.class.getClassLoader()));
    }

    public static final Parcelable.Creator<TopicProgress> CREATOR = new Parcelable.Creator<TopicProgress>() {
        @Override
        public TopicProgress createFromParcel(Parcel in) {
            return new TopicProgress(in);
        }

        @Override
        public TopicProgress[] newArray(int size) {
            return new TopicProgress[size];
        }
    };

    @Override
    public Integer a() {
        return serverId;
    }

    @Override
    public void b(Long lastPlayedCount) {
        this.lastPlayedCount = lastPlayedCount;
    }

    @Override
    public void c(Long topicId) {
        this.topicId = topicId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void e(Boolean challengeType) {
        this.challengeType = challengeType;
    }

    @Override
    public Long f() {
        return topicId;
    }

    @Override
    public Long j() {
        return playedCount;
    }

    @Override
    public void k(Long playedCount) {
        this.playedCount = playedCount;
    }

    @Override
    public Long m() {
        return lastPlayedCount;
    }

    @Override
    public Boolean p() {
        return challengeType;
    }

    public Long getPlayedCount() {
        return j();
    }

    public void setServerId(Integer serverId) {
        this.serverId = serverId;
    }

    public void setChallengeType(Boolean challengeType) {
        e(challengeType);
    }

    /**
     * Stores into serverId, the field serialized as "id". recordPlay assigns it as the current
     * maximum plus one.
     */
    public void setId(Integer id) {
        setServerId(id);
    }

    public void setPlayedCount(Long playedCount) {
        k(playedCount);
    }

    /**
     * The write order must match the Parcel constructor's read order exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(f());
        dest.writeValue(a());
        dest.writeValue(j());
        dest.writeValue(m());
        dest.writeValue(p());
    }

    public void setTopicId(Long topicId) {
        c(topicId);
    }

    public void setLastPlayedCount(Long lastPlayedCount) {
        b(lastPlayedCount);
    }
}
