/* Stand-in for the share library (part still under obfuscated names): a token dialog event type, which nothing here raises. */
package g.wrapper.ugsdk.share_base;

public enum ad {
}
