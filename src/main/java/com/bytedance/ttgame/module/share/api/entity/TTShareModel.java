/*
 * Carries everything about one share. Games build it with Builder, and the module reads it through
 * the getters; a few setters stay open after build. Builder makes one instance when it is created,
 * each setter writes to it, and build() hands back that same instance.
 */
package com.bytedance.ttgame.module.share.api.entity;

import android.graphics.Bitmap;

import com.bytedance.ttgame.module.share.api.callback.TTShareEventCallback;
import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;

import java.util.ArrayList;

/**
 * What to share and how. Built with {@link Builder}. The link is one field (set with
 * setLinkUrl, read with getTargetUrl), and so is the image URL (set with setImageUrl or
 * setThumbnailUrl, read with getImageUrl or getThumbnailUrl). A model given no content type is
 * {@link TTShareContentType#ALL}.
 */
public class TTShareModel {
    private String title;
    private String text;
    private String targetUrl;
    private String imageUrl;
    private String hiddenImageUrl;
    private String qrcodeImageUrl;
    private String videoUrl;
    private Bitmap image;
    /**
     * ALL unless the builder sets another type; setShareContentType(null) leaves it null.
     */
    private TTShareContentType shareContentType = TTShareContentType.ALL;
    private TTShareItemType shareType;
    private String shareStrategy;
    private String extraParams;
    private ArrayList<String> hashTag;
    private TTDYMicroAppInfo dyMicroAppInfo;
    private TTDYAnchorAppInfo dyAnchorAppInfo;
    private TTShareEventCallback eventCallBack;
    private String panelId;
    private String requestData;
    private String resourceId;
    private boolean disableGetShareInfo;
    private boolean forceUpdate;

    /**
     * Private, so only Builder can create a model.
     */
    private TTShareModel() {
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Reads the same field as getImageUrl.
     */
    public String getThumbnailUrl() {
        return imageUrl;
    }

    public String getHiddenImageUrl() {
        return hiddenImageUrl;
    }

    public String getQrcodeImageUrl() {
        return qrcodeImageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public Bitmap getImage() {
        return image;
    }

    public TTShareContentType getShareContentType() {
        return shareContentType;
    }

    public TTShareItemType getShareType() {
        return shareType;
    }

    public String getShareStrategy() {
        return shareStrategy;
    }

    /**
     * Lets the strategy change after build.
     */
    public void setShareStrategy(String shareStrategy) {
        this.shareStrategy = shareStrategy;
    }

    public String getExtraParams() {
        return extraParams;
    }

    public ArrayList<String> getHashTag() {
        return hashTag;
    }

    public TTDYMicroAppInfo getDyMicroAppInfo() {
        return dyMicroAppInfo;
    }

    public TTDYAnchorAppInfo getDyAnchorAppInfo() {
        return dyAnchorAppInfo;
    }

    public TTShareEventCallback getEventCallBack() {
        return eventCallBack;
    }

    /**
     * Replaces the callback after build; null removes it.
     */
    public void setEventCallBack(TTShareEventCallback eventCallBack) {
        this.eventCallBack = eventCallBack;
    }

    public String getPanelId() {
        return panelId;
    }

    /**
     * Not on the builder; set here or left null.
     */
    public void setPanelId(String panelId) {
        this.panelId = panelId;
    }

    public String getRequestData() {
        return requestData;
    }

    public String getResourceId() {
        return resourceId;
    }

    public boolean isDisableGetShareInfo() {
        return disableGetShareInfo;
    }

    /**
     * Only this setter sets the flag; it is false otherwise.
     */
    public void setIsDisableGetShareInfo(boolean disableGetShareInfo) {
        this.disableGetShareInfo = disableGetShareInfo;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    /**
     * Omits the Douyin infos and the callback, and prints the bitmap through its own toString.
     */
    @Override
    public String toString() {
        return "TTShareModel{title='" + title + "', text='" + text + "', targetUrl='" + targetUrl
                + "', imageUrl='" + imageUrl + "', hiddenImageUrl='" + hiddenImageUrl
                + "', qrcodeImageUrl='" + qrcodeImageUrl + "', videoUrl='" + videoUrl
                + "', image=" + image + ", shareContentType=" + shareContentType
                + ", shareType=" + shareType + ", shareStrategy='" + shareStrategy
                + "', extraParams='" + extraParams + "', hashTag=" + hashTag
                + ", panelId='" + panelId + "', requestData='" + requestData
                + "', resourceId='" + resourceId + "', disableGetShareInfo=" + disableGetShareInfo
                + ", forceUpdate=" + forceUpdate + "}";
    }

    /**
     * Builds a {@link TTShareModel}.
     */
    public static class Builder {
        /**
         * Created once per Builder. Setters called after build() still change the model already
         * returned, and a second build() returns the same object.
         */
        private final TTShareModel model = new TTShareModel();

        public Builder setTitle(String title) {
            model.title = title;
            return this;
        }

        public Builder setText(String text) {
            model.text = text;
            return this;
        }

        /** The link to share; read back with getTargetUrl. */
        public Builder setLinkUrl(String linkUrl) {
            model.targetUrl = linkUrl;
            return this;
        }

        /** Same field as {@link #setThumbnailUrl}. */
        public Builder setImageUrl(String imageUrl) {
            // The same field as setThumbnailUrl, so the last call wins:
            // setImageUrl("a").setThumbnailUrl("b") makes both getters return "b".
            model.imageUrl = imageUrl;
            return this;
        }

        /** Same field as {@link #setImageUrl}. */
        public Builder setThumbnailUrl(String thumbnailUrl) {
            model.imageUrl = thumbnailUrl;
            return this;
        }

        public Builder setHiddenImageUrl(String hiddenImageUrl) {
            model.hiddenImageUrl = hiddenImageUrl;
            return this;
        }

        public Builder setQrcodeImageUrl(String qrcodeImageUrl) {
            model.qrcodeImageUrl = qrcodeImageUrl;
            return this;
        }

        public Builder setVideoUrl(String videoUrl) {
            model.videoUrl = videoUrl;
            return this;
        }

        public Builder setImage(Bitmap image) {
            model.image = image;
            return this;
        }

        public Builder setShareContentType(TTShareContentType shareContentType) {
            model.shareContentType = shareContentType;
            return this;
        }

        /** true sets the content type to TEXT; false changes nothing. */
        public Builder setIsOnlyShareText(boolean onlyText) {
            // The true-calls override one another:
            // setIsOnlyShareText(true).setIsOnlyShareImage(true) leaves IMAGE, and
            // setIsOnlyShareText(true).setIsOnlyShareH5(false) leaves TEXT.
            return onlyType(onlyText, TTShareContentType.TEXT);
        }

        /** true sets the content type to H5; false changes nothing. */
        public Builder setIsOnlyShareH5(boolean onlyH5) {
            return onlyType(onlyH5, TTShareContentType.H5);
        }

        /** true sets the content type to VIDEO; false changes nothing. */
        public Builder setIsOnlyShareVideo(boolean onlyVideo) {
            return onlyType(onlyVideo, TTShareContentType.VIDEO);
        }

        /** true sets the content type to IMAGE; false changes nothing. */
        public Builder setIsOnlyShareImage(boolean onlyImage) {
            return onlyType(onlyImage, TTShareContentType.IMAGE);
        }

        /**
         * A false flag leaves the current type as it is, whether that is the ALL default or a type
         * set earlier.
         */
        private Builder onlyType(boolean only, TTShareContentType type) {
            if (only) {
                model.shareContentType = type;
            }
            return this;
        }

        public Builder setShareType(TTShareItemType shareType) {
            model.shareType = shareType;
            return this;
        }

        /** "sdk", "sys", "sys_opt", "token", "image" or "video". */
        public Builder setShareStrategy(String shareStrategy) {
            model.shareStrategy = shareStrategy;
            return this;
        }

        public Builder setExtraParams(String extraParams) {
            model.extraParams = extraParams;
            return this;
        }

        public Builder setHashTag(ArrayList<String> hashTag) {
            model.hashTag = hashTag;
            return this;
        }

        public Builder setTTDYMicroAppInfo(TTDYMicroAppInfo dyMicroAppInfo) {
            model.dyMicroAppInfo = dyMicroAppInfo;
            return this;
        }

        public Builder setTTDYAnchorAppInfo(TTDYAnchorAppInfo dyAnchorAppInfo) {
            model.dyAnchorAppInfo = dyAnchorAppInfo;
            return this;
        }

        public Builder setEventCallBack(TTShareEventCallback eventCallBack) {
            model.eventCallBack = eventCallBack;
            return this;
        }

        /**
         * No checks, so a model with no fields set is still returned.
         */
        public TTShareModel build() {
            return model;
        }
    }
}
