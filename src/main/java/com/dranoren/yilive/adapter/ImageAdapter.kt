package com.dranoren.yilive.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dranoren.yilive.module.gifimages.PhotoDetailActivity
import image.ImageLoader

/**
 * The main screen's GIF list: each GIF (a file path) plays in a square cell of the three-column
 * grid; a tap hands its path to [onPick], or without one opens it in the detail screen.
 */
class ImageAdapter(private val onPick: ((String) -> Unit)? = null) : ListAdapter<String, ImageAdapter.Holder>(PathDiff) {

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val image = ImageView(parent.context)
        /**
         * Cell height is a third of the list's width, so cells are square in the three-column
         * grid. For example, a width of 1080 px gives 360 px cells. parent.width is 0 if the list
         * has not been laid out yet.
         */
        image.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.width / 3)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        return Holder(image)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val path = getItem(position)
        ImageLoader.load(holder.image, path)
        // Holders are reused, so the listener is set again on every bind to capture this
        // position's path.
        holder.image.setOnClickListener {
            if (onPick != null) onPick.invoke(path) else PhotoDetailActivity.ActivityLauncher.start(it.context, path)
        }
    }

    /**
     * A path is both the item's identity and its whole content, so both checks compare the
     * strings.
     */
    private object PathDiff : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }
}
