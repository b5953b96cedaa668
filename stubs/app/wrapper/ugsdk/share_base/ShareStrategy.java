/* Stand-in for the share library: how a share is made. */
package app.wrapper.ugsdk.share_base;

public enum ShareStrategy {
    SDK("sdk"), SYSTEM("sys"), SYSTEM_OPTIMIZED("sys_opt"), TOKEN("token"), IMAGE("image"), VIDEO("video");

    private final String value;

    ShareStrategy(String value) {
        this.value = value;
    }

    /** The strategy for its string ("sdk", "sys", "sys_opt", "token", "image", "video"); null for any other. */
    public static ShareStrategy fromString(String value) {
        for (ShareStrategy strategy : values()) {
            if (strategy.value.equals(value)) {
                return strategy;
            }
        }
        return null;
    }
}
