package com.welsalia.common.data.bean

/** The status of a payment order: its number and whether it was paid. */
data class OrderStatusWithOutTokenResp(
    val orderNo: String,
    val paid: Boolean
)
