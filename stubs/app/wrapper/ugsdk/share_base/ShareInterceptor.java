/* Stand-in for the share library: lets the caller take over steps of a share. */
package app.wrapper.ugsdk.share_base;

public interface ShareInterceptor {
    boolean interceptDialog();

    boolean interceptPanel();

    /** Returns true to hold the share until listener.continueExecute() is called. */
    boolean interceptShare(ShareContent shareContent, IExecuteListener listener);
}
