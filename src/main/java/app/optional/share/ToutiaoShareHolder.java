package app.optional.share;

import com.bytedance.ttgame.module.share.IShareAction;

import java.util.function.Supplier;

/**
 * Holds the background share action used on the Toutiao channel.
 */
public final class ToutiaoShareHolder {

    /** Gives the {@link IShareAction} that background shares go to. */
    public static final Supplier<IShareAction> service = () -> ShareAction.Companion.getInstance();

    /**
     * No instances. The class only holds the static supplier.
     */
    private ToutiaoShareHolder() {
    }
}
