package com.dranoren.yilive.util

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.welsalia.common.CommonHelper
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.util.UserStateUtil
import com.dranoren.yilive.module.vip.VipBuyActivity

/**
 * Gates a feature behind sign-in and the VIP membership. Each check runs in a view-less
 * [CheckLoginAndVipFragment] added to the activity, which opens the sign-in or the purchase page
 * and reports the outcome.
 */
object CheckLoginAndVip {

    /** Why a check failed. */
    enum class CheckLoginAndVipFailType { failOnLogin, failOnVip }

    /** Runs [onSuccess] once the user is signed in, opening the sign-in page if not; else [onFail]. */
    fun checkLogin(
        activity: FragmentActivity,
        onFail: ((CheckLoginAndVipFailType) -> Unit)?,
        onSuccess: () -> Unit
    ) {
        // One shared slot: the launcher moves it into the new fragment and clears it. Setting it
        // twice before start loses the first action.
        CheckLoginAndVipFragment.pendingAction = LoginCheckAction("请先登录", false, onFail, onSuccess)
        CheckLoginAndVipFragment.launcher.start(activity)
    }

    /**
     * Runs [onSuccess] once the user is signed in and a VIP (at once for a VIP), opening the sign-in
     * and then the purchase page as needed; else [onFail].
     */
    fun checkLoginAndVip(
        activity: FragmentActivity,
        onFail: (CheckLoginAndVipFailType) -> Unit,
        onSuccess: () -> Unit
    ) {
        // Skipping the check runs onSuccess directly, with no fragment added.
        if (UserStateUtil.shouldSkipVipCheck()) {
            onSuccess()
            return
        }
        checkLogin(activity, onFail) {
            // Checked after sign-in, so a new sign-in that brings a membership passes straight
            // through.
            if (CommonHelper.hasVipAccess(activity)) {
                onSuccess()
            } else {
                // Posted: the sign-in check's fragment is still being added or removed.
                Handler(Looper.getMainLooper()).post {
                    // Runs inside a new check fragment, through factory, which returns the
                    // fragment being created.
                    CheckLoginAndVipFragment.pendingAction = {
                        val fragment = CheckLoginAndVipFragment.factory.create()
                        AhzyVipFragment.go(
                            fragment.vipLauncher.value,
                            fragment.requireContext(),
                            VipBuyActivity::class.java,
                            failCallback = VipFailAction(onFail, fragment),
                            successCallback = VipSuccessAction(onSuccess, fragment)
                        )
                    }
                    CheckLoginAndVipFragment.launcher.start(activity)
                }
            }
        }
    }

    /** The view-less fragment of one check: once created, it runs the action it was started with. */
    class CheckLoginAndVipFragment : Fragment() {
        /**
         * Lazy so that both are registered in onCreate. Their result handlers are empty: the
         * outcome arrives through the callbacks handed to AhzyVipFragment.go.
         */
        val loginLauncher = lazy { registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {} }
        val vipLauncher = lazy { registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {} }
        private var action: (() -> Unit)? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Registered while the fragment is being created, as the result API requires.
            loginLauncher.value
            vipLauncher.value
            // Set before the action runs, so factory.create inside the action returns this
            // fragment.
            current = this
            // A fragment the system recreates has no action and does nothing.
            val action = action ?: return
            // Cleared before running, so the action runs at most once.
            this.action = null
            action()
        }

        /** Ends the check: removes this fragment. */
        fun finishFlow() {
            // Allowing state loss lets the removal happen after the activity saved its state, such
            // as on return from another page.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        /** Hands the fragment of the check under way to its action. */
        class Factory {
            /**
             * Throws if no check fragment has been created yet.
             */
            fun create(): CheckLoginAndVipFragment = current!!
        }

        /**
         * Starts a check: adds a new fragment to the activity, which then runs [pendingAction]. The
         * commit is not immediate, as a check may start while the activity adds its fragments.
         */
        class Launcher {
            fun start(activity: FragmentActivity) {
                val fragment = CheckLoginAndVipFragment()
                // Moves the pending action into this fragment and frees the slot for the next
                // check.
                fragment.action = pendingAction
                pendingAction = null
                // Added without a container, as it has no view; every check uses this same tag.
                activity.supportFragmentManager.beginTransaction().add(fragment, "CheckLoginAndVip")
                    .commitAllowingStateLoss()
            }
        }

        companion object {
            /** What the next started check does. */
            var pendingAction: (() -> Unit)? = null
            /**
             * The latest check fragment to be created.
             */
            private var current: CheckLoginAndVipFragment? = null
            val factory = Factory()
            val launcher = Launcher()
        }
    }
}
