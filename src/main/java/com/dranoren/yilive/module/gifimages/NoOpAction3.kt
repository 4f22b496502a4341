package com.dranoren.yilive.module.gifimages

/** Permission-denied action of the photo delete: nothing to undo. */
object NoOpAction3 : () -> Unit {
    override fun invoke() {}
}
