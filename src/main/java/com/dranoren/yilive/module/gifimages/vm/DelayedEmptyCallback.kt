/*
 * Suspends for 150 ms, then calls successCallback with an empty string; the scope argument is
 * unused.
 */
package com.dranoren.yilive.module.gifimages.vm

import kotlinx.coroutines.CoroutineScope

class DelayedEmptyCallback(private val successCallback: (String) -> kotlin.Unit) : suspend (CoroutineScope) -> kotlin.Unit { override suspend operator fun invoke(scope: CoroutineScope) { kotlinx.coroutines.delay(150L); successCallback("") } }
