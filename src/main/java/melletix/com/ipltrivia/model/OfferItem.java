package melletix.com.ipltrivia.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A market offer. type tells a free (rewarded ad) offer from a paid one, marketType whether it
 * gives gems or coins, and inAppKey is the store product id of a paid offer.
 */
public class OfferItem {

    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("sub_title")
    private String subTitle;
    @Expose
    @SerializedName("icon")
    private String icon;
    @Expose
    @SerializedName("type")
    private String type;
    /**
     * Shown as is: the amount for a free offer, the price for a paid one.
     */
    @Expose
    @SerializedName("points")
    private String points;
    @Expose
    @SerializedName("market_type")
    private String marketType;
    @Expose
    @SerializedName("in_app_key")
    private String inAppKey;

    public OfferItem() {
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getIcon() {
        return icon;
    }

    public String getType() {
        return type;
    }

    public String getPoints() {
        return points;
    }

    public String getMarketType() {
        return marketType;
    }

    public String getInAppKey() {
        return inAppKey;
    }
}
