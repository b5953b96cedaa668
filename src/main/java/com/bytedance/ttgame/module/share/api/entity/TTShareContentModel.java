package com.bytedance.ttgame.module.share.api.entity;

import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;

/**
 * The content of a {@link TTShareData}. Which fields count depends on the content type: TEXT
 * uses the title; H5 the title, desc, web page URL and image URL (the thumbnail); VIDEO the
 * video URL and the Douyin extend model (required); IMAGE the image URL. Other types are not
 * shared.
 */
public class TTShareContentModel {
    /**
     * All fields start null. Which ones must be set depends on this type, as the class comment
     * lists.
     */
    private TTShareContentType shareContentType;
    private String title;
    private String desc;
    private String webPageUrl;
    /**
     * For H5 this is the thumbnail. For IMAGE it is the image that is shared.
     */
    private String imageUrl;
    private String videoUrl;
    /**
     * This is the target channel, kept apart from the content type above.
     */
    private TTShareItemType shareType;
    private TTShareDouYinExtendModel shareDouYinExtendModel;

    public TTShareContentType getShareContentType() {
        return shareContentType;
    }

    public void setShareContentType(TTShareContentType shareContentType) {
        this.shareContentType = shareContentType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getWebPageUrl() {
        return webPageUrl;
    }

    public void setWebPageUrl(String webPageUrl) {
        this.webPageUrl = webPageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public TTShareItemType getShareType() {
        return shareType;
    }

    public void setShareType(TTShareItemType shareType) {
        this.shareType = shareType;
    }

    public TTShareDouYinExtendModel getShareDouYinExtendModel() {
        return shareDouYinExtendModel;
    }

    public void setShareDouYinExtendModel(TTShareDouYinExtendModel shareDouYinExtendModel) {
        this.shareDouYinExtendModel = shareDouYinExtendModel;
    }
}
