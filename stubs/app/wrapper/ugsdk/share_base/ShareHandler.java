/* Stand-in for the share library: what shares content for a channel. */
package app.wrapper.ugsdk.share_base;

public interface ShareHandler {
    boolean share(ShareContent shareContent);

    boolean isInstalled();
}
