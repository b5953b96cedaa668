/* Stand-in for the share library (part still under obfuscated names): a download's listener. */
package g.wrapper.ugsdk.share_base;

public interface g_2 {
    /** Started. */
    void a();

    /** Progress in percent. */
    void a(int progress);

    /** Finished. */
    void b();

    /** Failed. */
    void a(Throwable e);

    /** Canceled. */
    void c();
}
