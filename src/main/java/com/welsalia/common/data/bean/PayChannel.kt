package com.welsalia.common.data.bean

/** The payment channels of the VIP purchase: WeChat Pay and Alipay. */
enum class PayChannel { WEPAY, ALIPAY }
