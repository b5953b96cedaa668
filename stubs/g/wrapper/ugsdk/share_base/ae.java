/* Stand-in for the share library (part still under obfuscated names): download event status. */
package g.wrapper.ugsdk.share_base;

public enum ae {
    /** Started. */
    a,
    /** Succeeded. */
    b,
    /** Failed. */
    c,
    /** Canceled. */
    d
}
