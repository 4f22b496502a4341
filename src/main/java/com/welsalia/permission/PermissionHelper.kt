package com.welsalia.permission

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

/**
 * Asks for Android runtime permissions from an activity or a fragment: runs the granted action at
 * once when all are held; else shows the explanation (when given), asks the system, and on a
 * refusal runs the denied actions, then shows the denial dialog unless the caller handled it.
 */
object PermissionHelper {

    /** Asks without an explanation; [onDeniedHandled] answers whether the caller showed the refusal. */
    fun request(
        host: Any,
        permissions: List<String>,
        onDenied: () -> Unit,
        onDeniedHandled: () -> Boolean,
        onGranted: () -> Unit
    ) = request(host, permissions, null, onDenied, onDeniedHandled, onGranted)

    /** Asks after showing [explainMessage] (when not null). */
    fun request(
        host: Any,
        permissions: List<String>,
        explainMessage: String?,
        onDenied: (() -> Unit)?,
        onDeniedHandled: (() -> Boolean)?,
        onGranted: () -> Unit
    ) {
        start(host, permissions, explainMessage, null, onDenied, onDeniedHandled, onGranted)
    }

    /** Asks for one permission after [explainMessage]; a refusal shows [deniedMessage]. */
    fun request(host: Any, permission: String, explainMessage: String, deniedMessage: String, onGranted: () -> Unit) {
        start(host, listOf(permission), explainMessage, deniedMessage, null, null, onGranted)
    }

    private fun start(
        host: Any,
        permissions: List<String>,
        explainMessage: String?,
        deniedMessage: String?,
        onDenied: (() -> Unit)?,
        onDeniedHandled: (() -> Boolean)?,
        onGranted: () -> Unit
    ) {
        val activity = when (host) {
            is FragmentActivity -> host
            is Fragment -> host.requireActivity()
            else -> error("cannot ask for permissions from $host")
        }
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            onGranted()
            return
        }
        val ask = {
            val fragment = PermissionFragment()
            fragment.permissions = missing.toTypedArray()
            fragment.onResult = { granted ->
                if (granted) {
                    onGranted()
                } else {
                    onDenied?.invoke()
                    if (onDeniedHandled?.invoke() != true) {
                        showDialog(activity, deniedMessage ?: "权限被拒绝，该功能无法使用", null)
                    }
                }
            }
            activity.supportFragmentManager.beginTransaction().add(fragment, PermissionFragment.TAG).commitNow()
        }
        if (explainMessage == null) ask() else showDialog(activity, explainMessage) {
            if (it) ask() else onDenied?.invoke()
        }
    }

    /** A message dialog: with [onChoice], "取消" and "确定" report the choice; else just "确定". */
    private fun showDialog(activity: FragmentActivity, message: String, onChoice: ((Boolean) -> Unit)?) {
        val builder = QMUIDialog.MessageDialogBuilder(activity).setTitle("权限说明").setMessage(message)
        if (onChoice != null) {
            builder.addAction("取消") { dialog, _ -> dialog.dismiss(); onChoice(false) }
        }
        builder.addAction(0, "确定", QMUIDialogAction.ACTION_PROP_POSITIVE) { dialog, _ ->
            dialog.dismiss()
            onChoice?.invoke(true)
        }
        builder.create().show()
    }

    /** A view-less fragment that asks the system and reports whether all were granted. */
    class PermissionFragment : Fragment() {
        var permissions: Array<String> = emptyArray()
        var onResult: ((Boolean) -> Unit)? = null

        @Suppress("DEPRECATION")
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (savedInstanceState == null) requestPermissions(permissions, REQUEST_CODE)
        }

        @Deprecated("Deprecated in Fragment")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            parentFragmentManager.beginTransaction().remove(this).commit()
            onResult?.invoke(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
        }

        companion object {
            const val TAG = "PermissionHelper"
            private const val REQUEST_CODE = 0x5e
        }
    }
}
