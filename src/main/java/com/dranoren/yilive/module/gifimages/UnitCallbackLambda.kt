/*
 * Function object that forwards each invoke to the wrapped callback.
 */
package com.dranoren.yilive.module.gifimages

class UnitCallbackLambda(private val callback: () -> kotlin.Unit) : Function0<kotlin.Unit> { override fun invoke() { callback() } }
