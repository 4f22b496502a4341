/*
 * Stateless function object whose invoke always returns false.
 */
package com.dranoren.yilive.module.gifimages

object FalseLambda : () -> Boolean { override fun invoke(): Boolean = false }
