/* Stand-in for the share library (part still under obfuscated names): continues an intercepted panel share. */
package g.wrapper.ugsdk.share_base;

public interface f {
    void a();
}
