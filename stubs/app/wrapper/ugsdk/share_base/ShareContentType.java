/* Stand-in for the share library: what a content holds. */
package app.wrapper.ugsdk.share_base;

public enum ShareContentType {
    ALL, TEXT, H5, LINK, IMAGE, TEXT_IMAGE, VIDEO, AUDIO, FILE, MINI_APP
}
