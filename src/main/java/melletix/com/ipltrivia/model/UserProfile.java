/*
 * Models a user's profile as decoded by Gson from JSON. It holds identity fields, integer coins,
 * points and gems, social-media fields, image strings and several topic fields stored as plain
 * strings. Every field has a getter and a setter, so callers build or update a profile field by
 * field. The object crosses Android components as a Parcelable: writeToParcel writes the twenty
 * fields in declaration order, and the Parcel constructor, reached through CREATOR, reads them
 * back in the same order. UserResponse nests it this way.
 */
package melletix.com.ipltrivia.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfile implements Parcelable {

    @Expose
    @SerializedName("_id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("username")
    private String username;
    @Expose
    @SerializedName("bio")
    private String bio;
    /**
     * These are boxed Integers, so a missing key leaves null rather than 0. Unboxing one in
     * arithmetic would then throw NullPointerException.
     */
    @Expose
    @SerializedName("coins")
    private Integer coins;
    @Expose
    @SerializedName("points")
    private Integer points;
    @Expose
    @SerializedName("gems")
    private Integer gems;
    /**
     * Kept as raw strings from the JSON. This class does not parse them into lists or counts, so
     * any format rules live with the code that reads them.
     */
    @Expose
    @SerializedName("topics_played")
    private String topicsPlayed;
    @Expose
    @SerializedName("topics_completed")
    private String topicsCompleted;
    @Expose
    @SerializedName("topics_ongoing")
    private String topicsOngoing;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * The JSON key "socilamediatype" is matched literally, unlike the neighbouring "socialmediaid"
     * and "socialmediahandle". Changing the key to match the field name would stop this value from
     * being filled.
     */
    @Expose
    @SerializedName("socilamediatype")
    private String socialMediaType;
    @Expose
    @SerializedName("socialmediaid")
    private String socialMediaId;
    @Expose
    @SerializedName("socialmediahandle")
    private String socialMediaHandle;
    @Expose
    @SerializedName("mailid")
    private String mailId;
    /**
     * These two keys are camelCase, while the other keys use underscores or run-together
     * lowercase. Each must match the JSON exactly.
     */
    @Expose
    @SerializedName("profileImage")
    private String profileImage;
    @Expose
    @SerializedName("backgroundImage")
    private String backgroundImage;
    /**
     * Stored as the string received; this class does no date parsing.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("bookmark")
    private String bookmark;
    @Expose
    @SerializedName("followed_topic")
    private String followedTopic;

    /**
     * Gson creates instances through this constructor and then sets fields directly by reflection
     * rather than calling the setters.
     */
    public UserProfile() {

    }

    public void setGems(Integer gems) {
        this.gems = gems;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMailId(String mailId) {
        this.mailId = mailId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public void setSocialMediaHandle(String socialMediaHandle) {
        this.socialMediaHandle = socialMediaHandle;
    }

    public void setSocialMediaId(String socialMediaId) {
        this.socialMediaId = socialMediaId;
    }

    public void setSocialMediaType(String socialMediaType) {
        this.socialMediaType = socialMediaType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTopicsCompleted(String topicsCompleted) {
        this.topicsCompleted = topicsCompleted;
    }

    public void setTopicsOngoing(String topicsOngoing) {
        this.topicsOngoing = topicsOngoing;
    }

    public void setTopicsPlayed(String topicsPlayed) {
        this.topicsPlayed = topicsPlayed;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public String getBio() {
        return bio;
    }

    public String getBookmark() {
        return bookmark;
    }

    public Integer getCoins() {
        return coins;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getFollowedTopic() {
        return followedTopic;
    }

    public Integer getGems() {
        return gems;
    }

    public Integer getId() {
        return id;
    }

    public String getMailId() {
        return mailId;
    }

    public String getName() {
        return name;
    }

    public Integer getPoints() {
        return points;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getSocialMediaHandle() {
        return socialMediaHandle;
    }

    public String getSocialMediaId() {
        return socialMediaId;
    }

    public String getSocialMediaType() {
        return socialMediaType;
    }

    public String getStatus() {
        return status;
    }

    public String getTopicsCompleted() {
        return topicsCompleted;
    }

    public String getTopicsOngoing() {
        return topicsOngoing;
    }

    public String getTopicsPlayed() {
        return topicsPlayed;
    }

    public String getUsername() {
        return username;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public void setBookmark(String bookmark) {
        this.bookmark = bookmark;
    }

    public void setCoins(Integer coins) {
        this.coins = coins;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setFollowedTopic(String followedTopic) {
        this.followedTopic = followedTopic;
    }


    /**
     * Each cast matches the boxed type written at that position. Inserting a field in only one of
     * this constructor and writeToParcel shifts every later value, which causes wrong assignments
     * or ClassCastException.
     */
    protected UserProfile(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        username = (String) in.readValue(String.class.getClassLoader());
        bio = (String) in.readValue(String.class.getClassLoader());
        coins = (Integer) in.readValue(Integer.class.getClassLoader());
        points = (Integer) in.readValue(Integer.class.getClassLoader());
        gems = (Integer) in.readValue(Integer.class.getClassLoader());
        topicsPlayed = (String) in.readValue(String.class.getClassLoader());
        topicsCompleted = (String) in.readValue(String.class.getClassLoader());
        topicsOngoing = (String) in.readValue(String.class.getClassLoader());
        status = (String) in.readValue(String.class.getClassLoader());
        socialMediaType = (String) in.readValue(String.class.getClassLoader());
        socialMediaId = (String) in.readValue(String.class.getClassLoader());
        socialMediaHandle = (String) in.readValue(String.class.getClassLoader());
        mailId = (String) in.readValue(String.class.getClassLoader());
        profileImage = (String) in.readValue(String.class.getClassLoader());
        backgroundImage = (String) in.readValue(String.class.getClassLoader());
        createdAt = (String) in.readValue(String.class.getClassLoader());
        bookmark = (String) in.readValue(String.class.getClassLoader());
        // Read last, paired with the final writeValue of followedTopic.
        followedTopic = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Returns 0 because no file descriptors are among the written values.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(username);
        dest.writeValue(bio);
        dest.writeValue(coins);
        dest.writeValue(points);
        dest.writeValue(gems);
        dest.writeValue(topicsPlayed);
        dest.writeValue(topicsCompleted);
        dest.writeValue(topicsOngoing);
        dest.writeValue(status);
        dest.writeValue(socialMediaType);
        dest.writeValue(socialMediaId);
        dest.writeValue(socialMediaHandle);
        dest.writeValue(mailId);
        dest.writeValue(profileImage);
        dest.writeValue(backgroundImage);
        dest.writeValue(createdAt);
        dest.writeValue(bookmark);
        dest.writeValue(followedTopic);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<UserProfile> CREATOR = new Parcelable.Creator<UserProfile>() {
        @Override
        public UserProfile createFromParcel(Parcel in) {
            return new UserProfile(in);
        }

        @Override
        public UserProfile[] newArray(int size) {
            return new UserProfile[size];
        }
    };
}
