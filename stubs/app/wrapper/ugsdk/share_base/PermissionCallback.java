/* Stand-in for the share library: the answer to a permission request. */
package app.wrapper.ugsdk.share_base;

public interface PermissionCallback {
    void onGranted();

    void onDenied(String permission);
}
