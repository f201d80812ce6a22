package melletix.com.ipltrivia.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the trivia page request: the player's profile and the categories with their topics.
 */
public class AppConfig {

    /**
     * The key is "User" with a capital U, as in UserResponse.
     */
    @Expose
    @SerializedName("User")
    private UserProfile userProfile;
    @Expose
    @SerializedName("categories")
    private List<Category> categories;

    public AppConfig() {
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    /**
     * Null when the reply had no "categories" key.
     */
    public List<Category> getCategories() {
        return categories;
    }
}
