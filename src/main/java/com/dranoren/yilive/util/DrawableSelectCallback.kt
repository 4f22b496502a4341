package com.dranoren.yilive.util

import android.graphics.drawable.Drawable

/** Gets the image of the sticker picked in the image list sheet. */
typealias DrawableSelectCallback = (Drawable) -> Unit
