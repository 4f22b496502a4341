/*
 * A shared no-argument callback that does nothing when invoked.
 */
package com.dranoren.yilive.module.gifimages

object EmptyCallbackLambda : () -> Unit {
    override fun invoke() {
        // NOOP
    }
}
