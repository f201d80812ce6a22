package melletix.com.ipltrivia.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * News page reply: the news list, the player's bookmarked items and the bookmarked ids.
 */
public class NewsFeedResponse {

    @Expose
    @SerializedName("news")
    private List<NewsItem> newsList;
    @Expose
    @SerializedName("opinion")
    private List<NewsItem> opinionList;
    /**
     * The ids of the bookmarked news items, joined with ", ", for example "3, 7".
     */
    @Expose
    @SerializedName("image_path")
    private String bookmarkedIds;

    public NewsFeedResponse() {
    }

    public List<NewsItem> getNewsList() {
        return newsList;
    }

    public List<NewsItem> getOpinionList() {
        return opinionList;
    }

    public String getBookmarkedIds() {
        return bookmarkedIds;
    }
}
