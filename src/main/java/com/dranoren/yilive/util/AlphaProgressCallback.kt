package com.dranoren.yilive.util

/** Gets each value chosen on the slider of the dialog_alpha sheet (a play speed). */
typealias AlphaProgressCallback = (Float) -> Unit
