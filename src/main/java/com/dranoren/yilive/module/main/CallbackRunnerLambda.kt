/*
 * Wraps a no-argument lambda as a function object and forwards each invocation to it.
 */
package com.dranoren.yilive.module.main

class CallbackRunnerLambda(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
