/* Stand-in for the share library: the content of one share. */
package app.wrapper.ugsdk.share_base;

import android.graphics.Bitmap;

public class ShareContent {
    private Bitmap image;
    private String hiddenImageUrl;
    private String imageUrl;
    private String qrcodeImageUrl;
    private String targetUrl;
    private String title;
    private String text;
    private String videoUrl;
    private ShareContentType shareContentType = ShareContentType.ALL;
    private ShareExtra extra;
    private ShareChannelType channel;
    private ShareStrategy shareStrategy;
    private ShareEventCallback eventCallback;

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public String getHiddenImageUrl() {
        return hiddenImageUrl;
    }

    public void setHiddenImageUrl(String hiddenImageUrl) {
        this.hiddenImageUrl = hiddenImageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getQrcodeImageUrl() {
        return qrcodeImageUrl;
    }

    public void setQrcodeImageUrl(String qrcodeImageUrl) {
        this.qrcodeImageUrl = qrcodeImageUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public ShareContentType getShareContentType() {
        return shareContentType;
    }

    public ShareExtra getExtra() {
        return extra;
    }

    public ShareChannelType getChannel() {
        return channel;
    }

    public void setChannel(ShareChannelType channel) {
        this.channel = channel;
    }

    public ShareStrategy getShareStrategy() {
        return shareStrategy;
    }

    public void setShareStrategy(ShareStrategy shareStrategy) {
        this.shareStrategy = shareStrategy;
    }

    public ShareEventCallback getEventCallback() {
        return eventCallback;
    }

    void setEventCallback(ShareEventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    public static class Builder {
        private final ShareContent content = new ShareContent();

        public Builder setImage(Bitmap image) {
            content.image = image;
            return this;
        }

        public Builder setHiddenImageUrl(String hiddenImageUrl) {
            content.hiddenImageUrl = hiddenImageUrl;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            content.imageUrl = imageUrl;
            return this;
        }

        public Builder setQrcodeImageUrl(String qrcodeImageUrl) {
            content.qrcodeImageUrl = qrcodeImageUrl;
            return this;
        }

        public Builder setTargetUrl(String targetUrl) {
            content.targetUrl = targetUrl;
            return this;
        }

        public Builder setTitle(String title) {
            content.title = title;
            return this;
        }

        public Builder setText(String text) {
            content.text = text;
            return this;
        }

        public Builder setVideoUrl(String videoUrl) {
            content.videoUrl = videoUrl;
            return this;
        }

        public Builder setShareContentType(ShareContentType shareContentType) {
            content.shareContentType = shareContentType;
            return this;
        }

        public Builder setExtra(ShareExtra extra) {
            content.extra = extra;
            return this;
        }

        public Builder setChannel(ShareChannelType channel) {
            content.channel = channel;
            return this;
        }

        public Builder setShareStrategy(ShareStrategy shareStrategy) {
            content.shareStrategy = shareStrategy;
            return this;
        }

        public Builder setEventCallback(ShareEventCallback eventCallback) {
            content.eventCallback = eventCallback;
            return this;
        }

        public ShareContent build() {
            return content;
        }
    }
}
