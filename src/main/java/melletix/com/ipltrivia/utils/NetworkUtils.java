/*
 * Reports whether Android's ConnectivityManager has an active network. It returns false when the
 * service is unavailable or when no active NetworkInfo is reported.
 */
package melletix.com.ipltrivia.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    public boolean isNetworkAvailable(final Context context) {
        final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            return activeNetwork != null;
        }
        return false;
    }
}
