package melletix.com.ipltrivia.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a watched rewarded ad: the gems or coins granted and a message to show.
 */
public class WatchedAdResponse {

    /**
     * Null when the reply had no "points" key; callers then grant a fixed amount themselves.
     */
    @Expose
    @SerializedName("points")
    private Integer points;
    @Expose
    @SerializedName("message")
    private String message;

    public WatchedAdResponse() {
    }

    public Integer getPoints() {
        return points;
    }

    public String getMessage() {
        return message;
    }
}
