/*
 * Shared predicate that takes no input and always returns false.
 */
package com.dranoren.yilive.util

object FalseAction : () -> Boolean {
    override fun invoke() = false
}
