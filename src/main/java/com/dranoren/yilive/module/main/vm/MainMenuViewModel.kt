package com.dranoren.yilive.module.main.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.welsalia.common.data.bean.User

/** State of the "mine" menu: the signed-in user and the expiry of the VIP membership. */
class MainMenuViewModel(app: Application) : BaseViewModel(app) {
    /**
     * The app-wide user holder itself, so setting it changes the user for every screen that
     * observes it.
     */
    val oUser: MutableLiveData<User> = AhzyGlobalLiveData.AhzyUserLiveData

    /** The expiry time of the user's VIP membership, null without one. */
    fun vipExpireDate(): String? = oUser.value?.expireTime

    /** The expiry line of the menu, e.g. "(2025-01-01)到期". */
    fun getExpireText(): String = "(" + vipExpireDate() + ")到期"
}
