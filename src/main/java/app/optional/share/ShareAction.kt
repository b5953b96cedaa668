/*
 * Provides a single, lazily created IShareAction whose background share call does nothing; the
 * private constructor leaves instance as the only way to get one.
 */
package app.optional.share

import android.app.Activity
import com.bytedance.ttgame.module.share.IShareAction
import com.bytedance.ttgame.module.share.api.entity.TTShareModel

class ShareAction private constructor() : IShareAction {

    companion object {
        /**
         * SYNCHRONIZED mode means concurrent first reads of instance create only one ShareAction.
         */
        private val lazyInstance: Lazy<ShareAction> = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ShareAction()
        }

        val instance: ShareAction by lazyInstance
    }

    override fun shareContentBehind(
        activity: Activity,
        shareModel: TTShareModel,
        withAnchor: Boolean
    ) {
        // No-op.
    }

}
