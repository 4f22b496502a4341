package com.welsalia.base.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dranoren.yilive.module.base.FragmentAttachActivity

/**
 * Starts a screen from an activity, a fragment or a context, with the extras and flags set on it.
 * A fragment class is opened inside [FragmentAttachActivity].
 */
class FragmentLauncher(private val from: Any) {

    /**
     * One bundle serves every start from this launcher, so an extra put once is carried on every
     * later start too.
     */
    private val extras = Bundle()

    /** Intent flags added to the start. */
    var flags = 0

    fun putExtra(key: String, value: String) {
        extras.putString(key, value)
    }

    /** Starts [cls]: an activity, or a fragment inside [FragmentAttachActivity]. */
    fun startActivity(cls: Class<*>, options: Bundle? = null) {
        // A fragment class cannot be started as an activity, so it goes by name to the host
        // activity instead.
        if (Fragment::class.java.isAssignableFrom(cls)) {
            startFragment(cls.name, FragmentAttachActivity::class.java, options)
        } else {
            launch(Intent(context(), cls), options)
        }
    }

    /** Starts [host] showing the fragment of class [fragmentName], the extras as its arguments. */
    fun startFragment(fragmentName: String, host: Class<out Activity>, options: Bundle?) {
        launch(Intent(context(), host).putExtra(EXTRA_FRAGMENT, fragmentName), options)
    }

    /**
     * A fragment must be attached here, or requireContext throws; any other sender must be a
     * Context.
     */
    private fun context(): Context = when (from) {
        is Fragment -> from.requireContext()
        is Context -> from
        else -> error("cannot start a screen from $from")
    }

    private fun launch(intent: Intent, options: Bundle?) {
        intent.putExtras(extras)
        intent.addFlags(flags)
        // A fragment starts the screen through itself rather than through its context.
        if (from is Fragment) from.startActivity(intent, options) else context().startActivity(intent, options)
    }

    companion object {
        /** The extra naming the fragment class a host activity shows. */
        const val EXTRA_FRAGMENT = "fragment_name"
    }
}
