/*
 * Holds play progress in Realm for one topic and challenge type: how many times it was played and
 * a lastPlayedCount, under an integer primary key. RealmManager finds rows by topicId plus
 * challengeType, creates them in recordPlay and zeroes the count in resetProgress. As a Parcelable
 * it writes and reads topicId, serverId, playedCount, lastPlayedCount and challengeType in that
 * order, so both methods must change together.
 */
package melletix.com.ipltrivia.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.melletix_com_ipltrivia_db_TopicProgressRealmProxyInterface;

/**
 * Progress for one topic and challenge type. The realmGet$ / realmSet$ overrides read and write the
 * fields directly, and the named setters and getters go through them.
 */
public class TopicProgress extends RealmObject implements Parcelable, melletix_com_ipltrivia_db_TopicProgressRealmProxyInterface {
    /**
     * Primary key. recordPlay assigns the current maximum plus one, so copyToRealmOrUpdate
     * overwrites only the row with this id.
     */
    @PrimaryKey
    @SerializedName("id")
    @Expose
    private Integer serverId;

    @SerializedName("topicId")
    @Expose
    private Long topicId;

    /**
     * Incremented by recordPlay and set to 0 by resetProgress. It is null on a new object until
     * recordPlay sets it.
     */
    @SerializedName("playedCount")
    @Expose
    private Long playedCount;

    /**
     * Set once from the topic's total question count when recordPlay creates the row; RealmManager
     * does not change it afterwards.
     */
    @SerializedName("playedCount")
    @Expose
    private Long lastPlayedCount;

    /**
     * Forms the lookup pair with topicId but is not part of the primary key. There is one row per
     * pair only because recordPlay looks the pair up before it creates a row.
     */
    @SerializedName("challengeType")
    @Expose
    private Boolean challengeType;

    /**
     * Realm creates RealmObject subclasses through a public no-argument constructor; all fields
     * start null.
     */
    public TopicProgress() {
    }

    protected TopicProgress(Parcel in) {
        realmSet$topicId((Long) in.readValue(Long.class.getClassLoader()));
        setServerId((Integer) in.readValue(Long.class.getClassLoader()));
        realmSet$playedCount((Long) in.readValue(Long.class.getClassLoader()));
        realmSet$lastPlayedCount((Long) in.readValue(Long.class.getClassLoader()));
        realmSet$challengeType((Boolean) in.readValue(Boolean.class.getClassLoader()));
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
    public Integer realmGet$serverId() {
        return serverId;
    }

    @Override
    public void realmSet$serverId(Integer serverId) {
        this.serverId = serverId;
    }

    @Override
    public void realmSet$lastPlayedCount(Long lastPlayedCount) {
        this.lastPlayedCount = lastPlayedCount;
    }

    @Override
    public void realmSet$topicId(Long topicId) {
        this.topicId = topicId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void realmSet$challengeType(Boolean challengeType) {
        this.challengeType = challengeType;
    }

    @Override
    public Long realmGet$topicId() {
        return topicId;
    }

    @Override
    public Long realmGet$playedCount() {
        return playedCount;
    }

    @Override
    public void realmSet$playedCount(Long playedCount) {
        this.playedCount = playedCount;
    }

    @Override
    public Long realmGet$lastPlayedCount() {
        return lastPlayedCount;
    }

    @Override
    public Boolean realmGet$challengeType() {
        return challengeType;
    }

    public Long getPlayedCount() {
        return realmGet$playedCount();
    }

    /**
     * Assigns the field directly instead of going through realmSet$serverId; both write the same
     * field.
     */
    public void setServerId(Integer serverId) {
        this.serverId = serverId;
    }

    public void setChallengeType(Boolean challengeType) {
        realmSet$challengeType(challengeType);
    }

    /**
     * Alias for setServerId, called by RealmManager.recordPlay.
     */
    public void setId(Integer id) {
        setServerId(id);
    }

    public void setPlayedCount(Long playedCount) {
        realmSet$playedCount(playedCount);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(realmGet$topicId());
        dest.writeValue(realmGet$serverId());
        dest.writeValue(realmGet$playedCount());
        dest.writeValue(realmGet$lastPlayedCount());
        dest.writeValue(realmGet$challengeType());
    }

    public void setTopicId(Long topicId) {
        realmSet$topicId(topicId);
    }

    public void setLastPlayedCount(Long lastPlayedCount) {
        realmSet$lastPlayedCount(lastPlayedCount);
    }
}
