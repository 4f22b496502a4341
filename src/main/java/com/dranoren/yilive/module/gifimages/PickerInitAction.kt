/*
 * Opens the media picker with one selection allowed and the bottom bar hidden, and passes the
 * result to ImagePickCallback.
 */
package com.dranoren.yilive.module.gifimages

import selector.PickerConfig
import picture.PictureConfig
import selection.PickerBuilder

class PickerInitAction(private val activity: GifImageActivity) : () -> Unit {
    override fun invoke() {
        PickerBuilder(PickerConfig(activity), 1).run {
            (selectionConfig as PictureConfig).apply {
                isMultiSelectMode = true
                isShowBottom = false
                // mediaFilter and imageEngine are set on PictureConfig itself, not on this config
                // instance, so they stay in place for later pickers too.
                PictureConfig.mediaFilter = NonGifMediaFilter()
                PictureConfig.imageEngine = engine.loader.PickerImageEngine.instance
            }

            setMaxSelectNum(1)
            forResult(ImagePickCallback(activity))
        }
    }
}
