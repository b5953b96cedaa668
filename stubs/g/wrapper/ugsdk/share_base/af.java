/* Stand-in for the share library (part still under obfuscated names): permission event type. */
package g.wrapper.ugsdk.share_base;

public enum af {
    /** The request is shown. */
    a,
    /** Denied. */
    b,
    /** Granted. */
    c
}
