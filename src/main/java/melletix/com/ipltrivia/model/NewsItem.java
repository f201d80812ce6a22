/*
 * Holds one news article as Gson reads it from the news reply, and bookmarked is the only field
 * with a setter. Parcelable writes all seven fields as boxed values, and the Parcel constructor
 * reads them back in the same order, so null fields survive the trip. CREATOR is how Android
 * rebuilds the item from a parcel.
 */
package melletix.com.ipltrivia.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One news article. It is parcelled into the article screen and back to the news page.
 */
public class NewsItem implements Parcelable {

    @Expose
    @SerializedName("_id")
    private Integer id;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("info")
    private String info;
    @Expose
    @SerializedName("source_image")
    private String sourceImage;
    /**
     * The article body as HTML.
     */
    @Expose
    @SerializedName("detail")
    private String detail;
    /**
     * False unless set; the news list sets it from the bookmarked ids on every bind.
     */
    @Expose
    @SerializedName("bookmarked")
    private Boolean bookmarked = false;

    public NewsItem() {
    }

    /**
     * Reads in writeToParcel's order.
     */
    protected NewsItem(Parcel in) {
        // Each readValue returns the next written value whatever its type, so a field added to
        // only one of the two methods shifts every later field and makes the casts throw.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        title = (String) in.readValue(String.class.getClassLoader());
        description = (String) in.readValue(String.class.getClassLoader());
        info = (String) in.readValue(String.class.getClassLoader());
        sourceImage = (String) in.readValue(String.class.getClassLoader());
        detail = (String) in.readValue(String.class.getClassLoader());
        // A null that was parcelled replaces the false default.
        bookmarked = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getInfo() {
        return info;
    }

    public String getSourceImage() {
        return sourceImage;
    }

    public String getDetail() {
        return detail;
    }

    public Boolean getBookmarked() {
        return bookmarked;
    }

    public void setBookmarked(Boolean bookmarked) {
        this.bookmarked = bookmarked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so null ids and strings are written as well.
        dest.writeValue(id);
        dest.writeValue(title);
        dest.writeValue(description);
        dest.writeValue(info);
        dest.writeValue(sourceImage);
        dest.writeValue(detail);
        dest.writeValue(bookmarked);
    }

    /**
     * Android finds the creator through reflection by this exact public static name, which is why
     * the unused warning is suppressed.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<NewsItem> CREATOR = new Parcelable.Creator<NewsItem>() {
        @Override
        public NewsItem createFromParcel(Parcel in) {
            return new NewsItem(in);
        }

        @Override
        public NewsItem[] newArray(int size) {
            // The slots start as null and the framework fills them.
            return new NewsItem[size];
        }
    };
}
