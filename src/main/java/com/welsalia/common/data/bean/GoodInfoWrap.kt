package com.welsalia.common.data.bean

/** One VIP good on sale: its id, its name and its price in yuan. */
data class GoodInfoWrap(
    val id: String,
    val name: String,
    val price: String
)
