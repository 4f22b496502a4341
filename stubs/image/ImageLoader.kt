// Stands in for the maker's Glide image helper, not served by any registry; it loads through the
// real Glide.
package image

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads a picture (path, file or content URI, GIFs animated) into an image view with Glide. */
object ImageLoader {
    fun load(view: ImageView, url: String?) {
        Glide.with(view).load(url).into(view)
    }

    fun loadImage(view: ImageView, url: String?) = load(view, url)
}
