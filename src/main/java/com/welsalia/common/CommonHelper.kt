package com.welsalia.common

import android.content.Context
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.welsalia.common.data.bean.User

/** Entry points of the maker's common module: the signed-in user and the VIP state. */
object CommonHelper {
    /** The signed-in user, or null. */
    fun getUserInfo(context: Context): User? = AhzyGlobalLiveData.AhzyUserLiveData.value

    /** Whether the signed-in user's VIP membership is active. */
    fun isVip(context: Context): Boolean = getUserInfo(context)?.mStatus == true

    /** Whether the user may use VIP features: an active VIP membership. */
    fun hasVipAccess(context: Context): Boolean = isVip(context)
}
