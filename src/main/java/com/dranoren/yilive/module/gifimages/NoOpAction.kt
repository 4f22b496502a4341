/*
 * A function object that does nothing, for callers that need an empty action.
 */
package com.dranoren.yilive.module.gifimages

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
