/* Stand-in for the share library: a channel's adapter, created by its factory for each share. */
package app.wrapper.ugsdk.share_base;

public interface ShareAdapter {
    boolean share(ShareContent shareContent);

    boolean isAvailable();
}
