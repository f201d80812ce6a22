package com.twitter.sdk.android.core;

/**
 * Stand-in for Twitter Kit's TwitterAuthConfig. The stand-in signs no request, so the app's
 * consumer key and secret are not kept.
 */
public class TwitterAuthConfig {

    /** Request code of the authorization screen. */
    public static final int DEFAULT_AUTH_REQUEST_CODE = 140;

    public TwitterAuthConfig(String consumerKey, String consumerSecret) {}
}
