package store

import android.graphics.Bitmap

/**
 * The pictures the photo-crop preview has decoded, by path: [pressCache] the originals (shown while
 * a finger is down), [releaseCache] the results. Clearing one makes the preview decode it again.
 */
object SelectionCache {
    /**
     * Plain HashMaps with no locking and no size limit, so use them from one thread.
     */
    val pressCache = HashMap<String, Bitmap>()
    val releaseCache = HashMap<String, Bitmap>()
}
