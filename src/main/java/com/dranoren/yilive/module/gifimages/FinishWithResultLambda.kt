/*
 * Returns a picked path to MyGifImageActivity's caller: RESULT_OK, with the incoming imageTag
 * echoed back and the path as imageUrl, then finishes.
 */
package com.dranoren.yilive.module.gifimages

import android.app.Activity
import android.content.Intent

class FinishWithResultLambda(private val activity: MyGifImageActivity) : (String) -> Unit {
    override fun invoke(path: String) {
        activity.setResult(
            Activity.RESULT_OK,
            Intent().apply {
                putExtra("imageTag", activity.intent.getStringExtra("imageTag"))
                putExtra("imageUrl", path)
            }
        )
        activity.finish()
    }
}
