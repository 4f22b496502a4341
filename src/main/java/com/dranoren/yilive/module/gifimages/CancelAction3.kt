package com.dranoren.yilive.module.gifimages

/** Answers false to a refused delete permission: the permission helper shows its denial dialog. */
object CancelAction3 : () -> Boolean {
    override fun invoke(): Boolean = false
}
