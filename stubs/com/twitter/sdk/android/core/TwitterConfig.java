package com.twitter.sdk.android.core;

import android.content.Context;

/**
 * Stand-in for Twitter Kit's TwitterConfig: the settings Twitter.initialize takes.
 */
public class TwitterConfig {

    final Logger logger;
    final boolean debug;

    private TwitterConfig(Logger logger, boolean debug) {
        this.logger = logger;
        this.debug = debug;
    }

    public static class Builder {

        private Logger logger;
        private boolean debug;

        public Builder(Context context) {}

        public Builder logger(Logger logger) {
            this.logger = logger;
            return this;
        }

        /**
         * The auth config is ignored here, while Twitter Kit's builder keeps it for signing
         * requests.
         */
        public Builder twitterAuthConfig(TwitterAuthConfig authConfig) {
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public TwitterConfig build() {
            return new TwitterConfig(logger, debug);
        }
    }
}
