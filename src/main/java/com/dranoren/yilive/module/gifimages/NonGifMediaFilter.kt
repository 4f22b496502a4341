/*
 * Returns true for any media whose MIME type is anything other than exactly image/gif.
 */
package com.dranoren.yilive.module.gifimages

import entity.LocalMedia
import listener.MediaFilter

/** 通过MimeType区分GIF类型 */
class NonGifMediaFilter : MediaFilter {
    override fun filter(media: LocalMedia) = media.mimeType != "image/gif"
}
