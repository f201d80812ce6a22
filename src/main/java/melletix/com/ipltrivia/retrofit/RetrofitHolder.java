package melletix.com.ipltrivia.retrofit;

import d.m;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class RetrofitHolder  {

    private static m retrofitInstance;


    /**
     * Only the first call's base_url takes effect. Later calls return the kept instance whatever
     * URL they pass.
     */
    public static m getRetrofit(String base_url){


        // A client is built on every call, but only the one from the first call is kept.
        OkHttpClient.Builder httpClient =  new OkHttpClient.Builder();
        httpClient.h(30, TimeUnit.SECONDS);
        httpClient.g(30, TimeUnit.SECONDS);

        OkHttpClient client = httpClient.build();

        // The instance is created once; later calls return it unchanged.
        if (retrofitInstance == null) {
            m.b_2 builder = new m.b_2();
            builder.b(base_url);
            builder.f(client);
            builder.a(d.p.a.a_2.d());
            retrofitInstance = builder.d();
        }

        return retrofitInstance;



    }

}
