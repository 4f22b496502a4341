package callback

import android.content.Context
import com.welsalia.kjzl.photocrop.activity.PreviewActivity

/**
 * What the host app lets the photo-crop module do: sign in, buy VIP, and unlock a preview (which
 * the handler resumes through the continuation). Each is null until the host registers it, and a
 * screen then does nothing for that step.
 */
object CropCallbacks {
    /**
     * These actions are set once in App.onCreate and kept for the life of the process.
     */
    var loginAction: ((Context) -> Unit)? = null
    var buyVipAction: ((Context) -> Unit)? = null
    /**
     * The unlock goes on only if the handler invokes the continuation.
     */
    var unlockHandler: ((PreviewActivity, PreviewActivity.ActivityContinuation) -> Unit)? = null
}
