/* Stand-in for the share library: receives a channel's own share parameters. */
package app.wrapper.ugsdk.share_base;

public interface ChannelParamCallback {
    void onChannelParams(Object params);
}
