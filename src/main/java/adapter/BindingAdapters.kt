package adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide

/**
 * The binding adapters the binding classes call for click, visibility, enabled state and image
 * attributes.
 */
object BindingAdapters {

    @JvmStatic
    @BindingAdapter("onClick")
    fun bindClick(view: View, listener: View.OnClickListener?) {
        view.setOnClickListener(listener)
    }

    /**
     * Shows the view when visible is true, otherwise removes it from the layout.
     */
    @JvmStatic
    @BindingAdapter("visible")
    fun bindVisible(view: View, visible: Boolean) {
        // GONE, not INVISIBLE, so a hidden view takes no space in its parent.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter("enabled")
    fun bindEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
    }

    /**
     * Loads url into the view with Glide, showing placeholder while it loads (and for a null url)
     * and error when loading fails.
     */
    @JvmStatic
    @BindingAdapter(value = ["imageUrl", "placeholder", "error"], requireAll = false)
    fun bindImageUrl(view: ImageView, url: String?, placeholder: Drawable?, error: Drawable?) {
        // With requireAll false, attributes a layout leaves out arrive as null. Glide.with(view)
        // ties the request to the view's host.
        Glide.with(view).load(url).placeholder(placeholder).error(error).into(view)
    }
}
