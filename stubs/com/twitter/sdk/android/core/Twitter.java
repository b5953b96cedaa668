// Stand-in for Twitter Kit's Twitter entry point: keeps the config it was initialized with.
package com.twitter.sdk.android.core;

public class Twitter {

    private static volatile TwitterConfig config;

    public static void initialize(TwitterConfig twitterConfig) {
        config = twitterConfig;
    }

    /** The config of the last initialize call, or null. */
    public static TwitterConfig getConfig() {
        return config;
    }
}
