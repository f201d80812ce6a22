/*
 * Keeps one Retrofit instance in a static field and hands it to every caller; the first
 * getRetrofit call builds it with an OkHttp client using 30-second connect and read timeouts and a
 * Gson converter for JSON bodies, so the base URL given on later calls has no effect.
 */
package melletix.com.ipltrivia.retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class RetrofitHolder  {

    private static Retrofit retrofitInstance;


    public static Retrofit getRetrofit(String base_url){


        OkHttpClient.Builder httpClient =  new OkHttpClient.Builder();
        // The write timeout is not set, so it keeps the OkHttp builder's default.
        httpClient.connectTimeout(30, TimeUnit.SECONDS);
        httpClient.readTimeout(30, TimeUnit.SECONDS);

        OkHttpClient client = httpClient.build();

        // The instance is created once; later calls return it unchanged.
        if (retrofitInstance == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            // Retrofit rejects a base URL whose path does not end in a slash, throwing here on the
            // first call.
            builder.baseUrl(base_url);
            builder.client(client);
            builder.addConverterFactory(GsonConverterFactory.create());
            retrofitInstance = builder.build();
        }

        return retrofitInstance;



    }

}
