package com.twitter.sdk.android.core;

/**
 * Stand-in for Twitter Kit's TwitterCore: gives the API client.
 */
public class TwitterCore {

    private static TwitterCore instance;

    private TwitterCore() {}

    public static TwitterCore getInstance() {
        if (instance == null) {
            instance = new TwitterCore();
        }
        return instance;
    }

    public TwitterApiClient getApiClient() {
        return new TwitterApiClient();
    }
}
