// Stand-in for Twitter Kit's Twitter entry point: the sign-in service is not rebuilt, so initialize takes the config and keeps nothing.
package com.twitter.sdk.android.core;

public class Twitter {

    public static void initialize(TwitterConfig twitterConfig) {
    }
}
