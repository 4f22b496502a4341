package com.welsalia.common.module.mine

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import com.dranoren.yilive.R
import com.welsalia.base.arch.BaseFragment
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.welsalia.common.data.bean.StoreType
import com.welsalia.common.util.UserStateUtil

/**
 * Base of the app's "mine" menu (layout fragment_home_menu, which the app gives): account
 * settings, contact and update entries with the version name; the app says where the VIP purchase is.
 */
abstract class AhzyMineFragment : BaseFragment<ViewDataBinding>() {

    /**
     * The app supplies this layout, and it must contain tv_current_version.
     */
    override fun getLayoutId(): Int = R.layout.fragment_home_menu

    override fun showTitleBar(): Boolean = false

    abstract fun getBaseViewModel(): BaseViewModel

    /** The store the app is published in. */
    abstract fun getStoreType(): StoreType

    /** A text view in the app's style, for the texts this menu shows in its dialogs. */
    abstract fun createTextView(): TextView

    /** Opens the app's VIP purchase page. */
    abstract fun openVipBuy()

    /** Shows the app's version name beside the update entry. */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        // A null versionName leaves the text empty.
        view.findViewById<TextView>(R.id.tv_current_version).text =
            requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
    }

    /** Shows the signed-in account with a sign-out button. */
    fun onAccountSettingClick(view: View) {
        // The sign-in state is read at click time; with no user, only a sign-in prompt is shown.
        val user = AhzyGlobalLiveData.AhzyUserLiveData.value
        if (user == null) {
            Toast.makeText(requireContext(), "请先登录", Toast.LENGTH_SHORT).show()
            return
        }
        // The name shown is the nickname, or the username when there is none. The padding is in
        // pixels, not dp.
        AlertDialog.Builder(requireContext())
            .setTitle("账号设置")
            .setView(createTextView().apply { text = user.nickName ?: user.username; setPadding(48, 24, 48, 24) })
            .setPositiveButton("退出登录") { _, _ -> AhzyGlobalLiveData.AhzyUserLiveData.value = null }
            .setNegativeButton("取消", null)
            .show()
    }

    /** Shows the contact information (remote config "contact"). */
    fun onContactClick(view: View) {
        // When the remote config has no "contact" value, placeholder text is shown instead.
        AlertDialog.Builder(requireContext())
            .setTitle("联系我们")
            .setView(createTextView().apply {
                text = UserStateUtil.getConfigValue("contact") ?: "暂无联系方式"
                setPadding(48, 24, 48, 24)
            })
            .setPositiveButton("确定", null)
            .show()
    }

    /** Opens the app's page in the store, where an update is installed. */
    fun onUpdateClick(view: View) {
        val context = requireContext()
        try {
            // With no app able to handle the market: scheme, startActivity throws
            // ActivityNotFoundException, which the catch below turns into a toast.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}")))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "未找到应用商店", Toast.LENGTH_SHORT).show()
        }
    }
}
