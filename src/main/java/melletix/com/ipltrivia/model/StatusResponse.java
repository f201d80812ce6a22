package melletix.com.ipltrivia.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Generic reply of the update calls: a success flag, a message and, after a profile photo upload,
 * the new image URL.
 */
public class StatusResponse {

    @Expose
    @SerializedName("success")
    private Boolean success;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("url")
    private String url;

    public StatusResponse() {
    }

    /**
     * True only when the reply carried "success": true; a missing key counts as false.
     */
    public boolean isSuccess() {
        return Boolean.TRUE.equals(success);
    }

    /**
     * Null when the reply had no "success" key, so unboxing it straight to boolean throws.
     */
    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null unless the server stored a new profile image.
     */
    public String getUrl() {
        return url;
    }
}
