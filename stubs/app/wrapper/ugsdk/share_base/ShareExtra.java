/* Stand-in for the share library: a content's extra, channel-specific parameters. */
package app.wrapper.ugsdk.share_base;

public class ShareExtra implements ChannelParamCallback {
    private Object extraParams;

    @Override
    public void onChannelParams(Object params) {
        extraParams = params;
    }

    public Object getExtraParams() {
        return extraParams;
    }
}
