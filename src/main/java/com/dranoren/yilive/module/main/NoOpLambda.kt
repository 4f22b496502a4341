/*
 * Shared singleton callback that does nothing, for places that require a no-argument function.
 */
package com.dranoren.yilive.module.main

object NoOpLambda : () -> Unit {
    override fun invoke() {
        // intentionally empty
    }
}
