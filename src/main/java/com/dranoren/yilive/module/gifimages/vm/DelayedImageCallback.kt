/*
 * Suspends for 150 ms, then passes imageUrl to successCallback; if the coroutine is cancelled
 * during the delay, the callback does not run.
 */
package com.dranoren.yilive.module.gifimages.vm

import kotlinx.coroutines.CoroutineScope

class DelayedImageCallback(
    private val successCallback: (String) -> Unit,
    private val imageUrl: String
) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        kotlinx.coroutines.delay(150L)
        successCallback(imageUrl)
    }
}
