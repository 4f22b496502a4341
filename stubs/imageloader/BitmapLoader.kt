// Stands in for the photo-crop module's bitmap loader (imageloader.BitmapLoader), not served by any
// registry.
package imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

/**
 * Decodes a picture into a bitmap at once. The callers need the bitmap on the main thread, where
 * Glide refuses to load synchronously, so it is read through the ContentResolver.
 */
object BitmapLoader {
    fun load(context: Context, uri: Uri?): Bitmap? =
        uri?.let { context.contentResolver.openInputStream(it)?.use(BitmapFactory::decodeStream) }
}
