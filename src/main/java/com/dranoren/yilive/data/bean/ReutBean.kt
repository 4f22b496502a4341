/*
 * Generic response wrapper that pairs an integer code and a message with a list of data items.
 */
package com.dranoren.yilive.data.bean

data class ReutBean<T>(
    val code: Int,
    val data: List<T>,
    val msg: String
)
