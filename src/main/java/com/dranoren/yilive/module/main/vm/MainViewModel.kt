package com.dranoren.yilive.module.main.vm

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.MutableLiveData
import com.dranoren.yilive.R
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.CommonHelper
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.welsalia.common.data.bean.User
import config.StorageConfig

/**
 * The main screen's state: the signed-in user, the VIP badge and the GIFs in the app's GIF folder,
 * newest first.
 */
class MainViewModel(app: Application) : BaseViewModel(app) {
    /**
     * The app-wide user holder itself, shared with every screen that observes it.
     */
    val oUser: MutableLiveData<User> = AhzyGlobalLiveData.AhzyUserLiveData

    /** The badge shown to a user whose VIP membership is active; null for everyone else. */
    val mVipImageLiveData = MutableLiveData<Drawable>()

    /** Paths of the GIFs in [StorageConfig.gifDir]. */
    val mGifListLiveData = MutableLiveData<List<String>>()

    /** Reads the VIP state and the GIF folder again; call on the main thread. */
    fun refreshVipState() {
        val app = getApplication<Application>()
        // Setting null removes the badge when the membership has lapsed. LiveData.setValue throws
        // off the main thread.
        mVipImageLiveData.value =
            if (CommonHelper.isVip(app)) AppCompatResources.getDrawable(app, R.drawable.icon_vip_badge) else null
        // Reads the folder synchronously on the calling thread.
        mGifListLiveData.value = StorageConfig.gifFiles()
    }
}
