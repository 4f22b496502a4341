package com.dranoren.yilive.util

/**
 * A single shared no-op, used wherever a () -> Unit is needed but nothing should happen.
 */
internal object EmptyUnitAction : () -> Unit {

    override fun invoke() {
    }

}
