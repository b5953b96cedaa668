/* Stand-in for the share library's TikTok channel: the channel parameters of a TikTok share. */
package app.wrapper.ugsdk.share_tiktok;

import com.bytedance.sdk.open.tiktok.base.MicroAppInfo;

import java.util.ArrayList;

public class TikTokShareRequest {
    private ArrayList<String> hashTag;
    private String extraParams;
    private MicroAppInfo microAppInfo;

    public ArrayList<String> getHashTag() {
        return hashTag;
    }

    public void setHashTag(ArrayList<String> hashTag) {
        this.hashTag = hashTag;
    }

    public String getExtraParams() {
        return extraParams;
    }

    public void setExtraParams(String extraParams) {
        this.extraParams = extraParams;
    }

    public MicroAppInfo getMicroAppInfo() {
        return microAppInfo;
    }

    public void setMicroAppInfo(MicroAppInfo microAppInfo) {
        this.microAppInfo = microAppInfo;
    }
}
