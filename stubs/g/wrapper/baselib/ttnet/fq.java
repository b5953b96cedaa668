/*
 * Stand-in for the network library's typed byte-array request body (kept under its obfuscated
 * name): a MIME type and the bytes to send.
 */
package g.wrapper.baselib.ttnet;

public class fq {
    private final String mimeType;
    private final byte[] bytes;

    /** A null MIME type means JSON. The checksums are accepted for the caller's sake and not sent. */
    public fq(String mimeType, byte[] bytes, String... checksums) {
        this.mimeType = mimeType == null ? "application/json; charset=utf-8" : mimeType;
        this.bytes = bytes == null ? new byte[0] : bytes;
    }

    public String mimeType() {
        return mimeType;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
