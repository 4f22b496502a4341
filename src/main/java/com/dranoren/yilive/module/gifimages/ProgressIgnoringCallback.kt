package com.dranoren.yilive.module.gifimages

/** Progress callback of the GIF merge: the finished fraction (0 to 1); the merge ignores it. */
typealias ProgressIgnoringCallback = (Float) -> Unit
