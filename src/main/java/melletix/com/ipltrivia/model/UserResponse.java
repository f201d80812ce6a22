/*
 * Wraps a server reply holding a success flag, a message and the nested UserProfile under the
 * "User" key. Gson decodes it, and it can be passed between Android components as a Parcelable.
 */
package melletix.com.ipltrivia.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserResponse implements Parcelable  {


    @Expose
    @SerializedName("success")
    private Boolean success;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * The key is "User" with a capital U, and Gson matches keys case-sensitively.
     */
    @Expose
    @SerializedName("User")
    private UserProfile user;

    public UserResponse() {
    }



    public String getMessage() {
        return message;
    }

    public UserProfile getUser() {
        return user;
    }



    protected UserResponse(Parcel in) {
        success = (Boolean) in.readValue(Boolean.class.getClassLoader());
        message = (String) in.readValue(String.class.getClassLoader());
        // readValue reads the class name written by writeValue and uses UserProfile's class loader
        // to find its CREATOR. A null user is written and restored as null.
        user = (UserProfile) in.readValue(UserProfile.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeValue(success);
        dest.writeValue(message);
        dest.writeValue(user);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<UserResponse> CREATOR = new Parcelable.Creator<UserResponse>() {
        @Override
        public UserResponse createFromParcel(Parcel in) {
            return new UserResponse(in);
        }

        @Override
        public UserResponse[] newArray(int size) {
            return new UserResponse[size];
        }
    };
}
