/*
 * Builds an ApiCall from the Retrofit instance that RetrofitHolder returns for the base URL read
 * through context.
 */
package melletix.com.ipltrivia.retrofit;

import android.content.Context;

public class ApiServiceFactory {
    public static ApiCall getApiCall(Context context) {
        return RetrofitHolder.getRetrofit(ResourceStrings.getBaseUrl(context)).create(ApiCall.class);
    }
}
