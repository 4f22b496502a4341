/*
 * Shared no-op for any place that needs a () -> Unit.
 */
package com.dranoren.yilive.util

object EmptyUnitAction2 : () -> Unit {
    override fun invoke() {

    }
}
