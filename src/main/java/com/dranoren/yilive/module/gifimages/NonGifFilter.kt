/*
 * A picker filter that accepts every item except those whose MIME type is exactly image/gif.
 */
package com.dranoren.yilive.module.gifimages

import listener.MediaFilter
import entity.LocalMedia

class NonGifFilter : MediaFilter {
    override fun accept(media: LocalMedia): Boolean {
        return media.mimeType != "image/gif"
    }
}
