package melletix.com.ipltrivia.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One market section (for example gems or coins) with the offers listed under it.
 */
public class MarketCategory {

    @Expose
    @SerializedName("_id")
    private Long id;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("icon")
    private String icon;
    @Expose
    @SerializedName("sort")
    private String sort;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("markets")
    private List<OfferItem> markets;

    /**
     * No args constructor for use in serialization
     */
    public MarketCategory() {
    }

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the stored list itself; null when the reply had no "markets" key.
     */
    public List<OfferItem> getMarkets() {
        return markets;
    }

    public void setMarkets(List<OfferItem> markets) {
        this.markets = markets;
    }
}
