// Stands in for the maker's sign-in page (WeChat and QQ login SDKs and the account server, which no
// registry serves and which cannot be reached here): it shows the prompt, signs nobody in and
// closes, answering with the sign-in state as it is (not signed in unless a test set a user).
package com.welsalia.common.module.wechatlogin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.welsalia.common.util.UserStateUtil

/** The sign-in page: answers at once whether a user is signed in, and closes. */
class AhzyLoginActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getStringExtra(EXTRA_MESSAGE)?.takeIf { it.isNotEmpty() }?.let {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
        val signedIn = UserStateUtil.isLogin()
        setResult(if (signedIn) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        val callbacks = pending
        pending = null
        if (signedIn) callbacks?.second?.invoke() else callbacks?.first?.invoke()
        finish()
    }

    companion object {
        private const val EXTRA_MESSAGE = "message"

        /** The fail and success callbacks of the sign-in in progress. */
        private var pending: Pair<() -> Unit, () -> Unit>? = null

        /**
         * Opens the sign-in page through [launcher], showing [message]; [failCallback] or
         * [successCallback] runs when it closes.
         */
        fun go(
            launcher: ActivityResultLauncher<Intent>,
            context: Context,
            message: String,
            failCallback: () -> Unit,
            successCallback: () -> Unit
        ) {
            pending = failCallback to successCallback
            launcher.launch(Intent(context, AhzyLoginActivity::class.java).putExtra(EXTRA_MESSAGE, message))
        }
    }
}
