/*
 * Models a trivia topic decoded by Gson from JSON, including its category id, question total,
 * descriptive strings and maxLevel. Its identifiers are Long rather than the Integer used by
 * Category and Question. The Parcel constructor, invoked through CREATOR, reads the thirteen
 * fields in exactly the order writeToParcel writes them. This lets Category carry its topics list
 * through a Parcel.
 */
package melletix.com.ipltrivia.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Topic implements Parcelable {

    @Expose
    @SerializedName("_id")
    private Long id;
    @Expose
    @SerializedName("total_qsn")
    private Long totalQsn;
    @Expose
    @SerializedName("category_id")
    private Long categoryId;
    @Expose
    @SerializedName("topic_name")
    private String topicName;
    @Expose
    @SerializedName("topic_icon")
    private String topicIcon;
    @Expose
    @SerializedName("profession")
    private String profession;
    @Expose
    @SerializedName("language_id")
    private Long languageId;
    @Expose
    @SerializedName("topic_image")
    private String topicImage;
    @Expose
    @SerializedName("topic_desc")
    private String topicDesc;
    @Expose
    @SerializedName("topic_bio")
    private String topicBio;
    @Expose
    @SerializedName("active_status")
    private String activeStatus;
    @Expose
    @SerializedName("type_id")
    private Long typeId;
    /**
     * Unlike the other numeric fields, this one is an Integer, so readValue returns an Integer for
     * it and the cast in the Parcel constructor must stay Integer.
     */
    @Expose
    @SerializedName("max_level")
    private Integer maxLevel;

    /**
     * No args constructor for use in serialization
     *
     */
    public Topic() {
    }

    /**
     * Each value is written with a tag for its boxed type, so every cast here must match the type
     * of the field at that position. Swapping two lines would silently misassign fields of the
     * same type, or throw ClassCastException when the types differ.
     */
    protected Topic(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        totalQsn = (Long) in.readValue(Long.class.getClassLoader());
        categoryId = (Long) in.readValue(Long.class.getClassLoader());
        topicName = (String) in.readValue(String.class.getClassLoader());
        topicIcon = (String) in.readValue(String.class.getClassLoader());
        profession = (String) in.readValue(String.class.getClassLoader());
        languageId = (Long) in.readValue(Long.class.getClassLoader());
        topicImage = (String) in.readValue(String.class.getClassLoader());
        topicDesc = (String) in.readValue(String.class.getClassLoader());
        topicBio = (String) in.readValue(String.class.getClassLoader());
        activeStatus = (String) in.readValue(String.class.getClassLoader());
        typeId = (Long) in.readValue(Long.class.getClassLoader());
        // Read last to match the last writeValue. A new field must occupy the same position in
        // both methods.
        maxLevel = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     *
     * @return
     * The categoryId
     */
    public Long getCategoryId() {
        return categoryId;
    }



    /**
     *
     * @return
     * The id
     */
    public Long getId() {
        return id;
    }


    /**
     *
     * @return
     * The languageId
     */
    public Long getLanguageId() {
        return languageId;
    }



    /**
     *
     * @return
     * The profession
     */
    public String getProfession() {
        return profession;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     *
     * @return
     * The topicDesc
     */
    public String getTopicDesc() {
        return topicDesc;
    }



    /**
     *
     * @return
     * The topicImage
     */
    public String getTopicImage() {
        return topicImage;
    }



    /**
     *
     * @return
     * The topicName
     */
    public String getTopicName() {
        return topicName;
    }


    /**
     *
     * @return
     * The typeId
     */
    public Long getTypeId() {
        return typeId;
    }

    /**
     * The number of challenge levels of the topic.
     */
    public Integer getMaxLevel() {
        return maxLevel;
    }

    /**
     * Returns null when the "total_qsn" key is absent from the JSON, like every boxed getter here.
     */
    public Long getTotalQsn() {
        return totalQsn;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(totalQsn);
        dest.writeValue(categoryId);
        dest.writeValue(topicName);
        dest.writeValue(topicIcon);
        dest.writeValue(profession);
        dest.writeValue(languageId);
        dest.writeValue(topicImage);
        dest.writeValue(topicDesc);
        dest.writeValue(topicBio);
        dest.writeValue(activeStatus);
        dest.writeValue(typeId);
        // Written last, in step with the final read in the Parcel constructor.
        dest.writeValue(maxLevel);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Topic> CREATOR = new Parcelable.Creator<Topic>() {
        @Override
        public Topic createFromParcel(Parcel in) {
            return new Topic(in);
        }

        @Override
        public Topic[] newArray(int size) {
            return new Topic[size];
        }
    };
}
