/*
 * Holds a single count read from the "count" JSON key and lets it be passed between Android
 * components as a Parcelable. The field stays null when the key is absent.
 */
package melletix.com.ipltrivia.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountResponse implements Parcelable {

    @Expose
    @SerializedName("count")
    private Integer count;

    public CountResponse() {
    }



    public Integer getCount() {
        return count;
    }



    protected CountResponse(Parcel in) {
        // readValue restores a null count as null, matching writeValue in writeToParcel.
        count = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeValue(count);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<CountResponse> CREATOR = new Parcelable.Creator<CountResponse>() {
        @Override
        public CountResponse createFromParcel(Parcel in) {
            return new CountResponse(in);
        }

        @Override
        public CountResponse[] newArray(int size) {
            return new CountResponse[size];
        }
    };
}
