/*
 * Models a category of topics as decoded from JSON by Gson, where each field's @SerializedName
 * gives the key it maps to and the nested "topics" array becomes Topic objects. The same object
 * can travel between Android components as a Parcelable. writeToParcel flattens the fields in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order.
 */
package melletix.com.ipltrivia.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Category implements Parcelable {

    @Expose
    @SerializedName("_id")
    private Integer id;
    @Expose
    @SerializedName("category_name")
    private String categoryName;
    @Expose
    @SerializedName("category_icon")
    private String categoryIcon;
    @Expose
    @SerializedName("language_id")
    private Integer languageId;
    @Expose
    @SerializedName("category_image")
    private String categoryImage;
    @Expose
    @SerializedName("category_desc")
    private String categoryDesc;
    @Expose
    @SerializedName("category_bio")
    private String categoryBio;
    /**
     * Starts as an empty list, so it is non-null when the key is missing from the JSON. The Parcel
     * constructor's readList also appends into this existing list rather than creating one.
     */
    @Expose
    @SerializedName("topics")
    private List<Topic> topics = new ArrayList<Topic>();

    public Category() {
    }

    public String getCategoryIcon() {
        return categoryIcon;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public Integer getId() {
        return id;
    }

    /**
     * Returns the live list, so changes made by callers alter this category.
     */
    public List<Topic> getTopics() {
        return topics;
    }



    /**
     * Uses readValue, which returns null for a field that was written as null, so optional fields
     * survive the round trip. The order must stay identical to writeToParcel, or values land in
     * the wrong fields or fail the casts.
     */
    protected Category(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        categoryName = (String) in.readValue(String.class.getClassLoader());
        categoryIcon = (String) in.readValue(String.class.getClassLoader());
        languageId = (Integer) in.readValue(Integer.class.getClassLoader());
        categoryImage = (String) in.readValue(String.class.getClassLoader());
        categoryDesc = (String) in.readValue(String.class.getClassLoader());
        categoryBio = (String) in.readValue(String.class.getClassLoader());
        in.readList(topics, Topic.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeValue(id);
        dest.writeValue(categoryName);
        dest.writeValue(categoryIcon);
        dest.writeValue(languageId);
        dest.writeValue(categoryImage);
        dest.writeValue(categoryDesc);
        dest.writeValue(categoryBio);
        // Each Topic is written through its own writeToParcel and rebuilt through Topic.CREATOR,
        // so Topic must stay Parcelable.
        dest.writeList(topics);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    public void setCategoryIcon(String categoryIcon) {
        this.categoryIcon = categoryIcon;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setTopics(List<Topic> topics) {
        this.topics = topics;
    }
}
