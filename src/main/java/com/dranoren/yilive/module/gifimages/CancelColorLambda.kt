package com.dranoren.yilive.module.gifimages

/** Cancel of the drawing panel's colour sheet: nothing more to do once the sheet is closed. */
object CancelColorLambda : () -> Unit {
    override fun invoke() {}
}
