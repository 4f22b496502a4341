package com.welsalia.common.data.bean

/** The app store the app is published in, as a mine page reports it. */
enum class StoreType { ERMA }
