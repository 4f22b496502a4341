// Stands in for the maker's WeChat Pay / Alipay module (the payment SDKs and the order server, which
// no registry serves and which cannot be reached here): no payment is made, every order answers
// unpaid.
package com.welsalia.wechatloginpay

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.data.bean.OrderStatusWithOutTokenResp
import com.welsalia.common.data.bean.PayChannel

/** Pays for VIP goods. */
object PayHelper {
    /** Pays [good] through [channel]; [onResult] gets the order's status (always unpaid here) on the main thread. */
    fun pay(activity: Activity, good: GoodInfoWrap, channel: PayChannel, onResult: (OrderStatusWithOutTokenResp) -> Unit) {
        val order = OrderStatusWithOutTokenResp("${channel.name}-${good.id}-${System.currentTimeMillis()}", false)
        Handler(Looper.getMainLooper()).post { onResult(order) }
    }
}
