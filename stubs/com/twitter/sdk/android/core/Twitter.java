package com.twitter.sdk.android.core;

/**
 * Stand-in for Twitter Kit's Twitter: no Twitter server is reached, so initializing only logs
 * (in debug mode) through the configured logger.
 */
public class Twitter {

    private Twitter() {}

    public static void initialize(TwitterConfig config) {
        if (config.debug && config.logger != null) {
            config.logger.d("Twitter", "Twitter Kit stand-in initialized");
        }
    }
}
