package com.dranoren.yilive.util

/**
 * A single shared () -> Boolean that always answers false.
 */
internal object FalseSupplier :() -> Boolean{

    override fun invoke(): Boolean {
        return false
    }
}
