/*
 * Holds one resource record: its id, type id, URL, and cover and lock flags.
 */
package com.dranoren.yilive.data.bean

data class ResourceManageBean(
    val coverFlag: Int,
    val id: String,
    val lockFlag: Int,
    val resourceTypeId: String,
    val url: String
)
