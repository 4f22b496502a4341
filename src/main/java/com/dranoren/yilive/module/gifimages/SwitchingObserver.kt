/*
 * A LiveData observer that forwards each value to its callback; all three type branches make the
 * same call, so type never changes the outcome.
 */
package com.dranoren.yilive.module.gifimages

import androidx.lifecycle.Observer

class SwitchingObserver(
    private val type: Int,
    private val callback: (Any?) -> Unit
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // type: 0 MyGifImageActivity, 1 CropActivity, otherwise StickerActivity
        when (type) {
            0 -> callback(value)
            1 -> callback(value)
            else -> callback(value)
        }
    }
}
