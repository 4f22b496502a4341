package com.welsalia.common.data.bean

/**
 * The signed-in user: names, avatar, VIP expiry time, and [mStatus], whether the VIP membership is
 * active.
 */
data class User(
    val username: String? = null,
    val nickName: String? = null,
    val avatarUrl: String? = null,
    val expireTime: String? = null,
    val mStatus: Boolean = false
)
