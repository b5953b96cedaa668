// Stand-in for Twitter Kit's TweetComposer: a share intent to the Twitter app when it is
// installed, else the web intent URL in a browser.
package com.twitter.sdk.android.tweetcomposer;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import java.net.URL;

public class TweetComposer {

    private static final String TWITTER_PACKAGE = "com.twitter.android";

    public static class Builder {

        private final Context context;
        private String text;
        private URL url;
        private Uri image;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * This stub accepts a null text or a repeated call, and the last value wins; the real
         * Twitter Kit builder throws on a null text or on a second call.
         */
        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder url(URL url) {
            this.url = url;
            return this;
        }

        public Builder image(Uri image) {
            this.image = image;
            return this;
        }

        public void show() {
            Intent intent = isTwitterInstalled() ? appIntent() : webIntent();
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.w("TweetComposer", "no activity for " + intent, e);
            }
        }

        private Intent appIntent() {
            Intent intent = new Intent(Intent.ACTION_SEND).setPackage(TWITTER_PACKAGE);
            String joined = (text == null ? "" : text) + (text != null && url != null ? " " : "")
                    + (url == null ? "" : url.toString());
            if (!joined.isEmpty()) {
                intent.putExtra(Intent.EXTRA_TEXT, joined);
            }
            if (image != null) {
                intent.putExtra(Intent.EXTRA_STREAM, image).setType("image/*");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                intent.setType("text/plain");
            }
            return intent;
        }

        private Intent webIntent() {
            String web = "https://twitter.com/intent/tweet?text=" + Uri.encode(text == null ? "" : text)
                    + (url == null ? "" : "&url=" + Uri.encode(url.toString()));
            return new Intent(Intent.ACTION_VIEW, Uri.parse(web));
        }

        private boolean isTwitterInstalled() {
            try {
                context.getPackageManager().getPackageInfo(TWITTER_PACKAGE, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
    }
}
