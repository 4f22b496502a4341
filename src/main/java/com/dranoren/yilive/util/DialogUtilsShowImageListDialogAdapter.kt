/*
 * Shows one resource image per row of the image list sheet. Rows are inflated from
 * item_dialog_show_image_list, the base adapter binds them and handles clicks, and then Glide
 * loads each item's url into the row's ivImage.
 */
package com.dranoren.yilive.util

import adapter.ItemBinder
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.Glide
import com.dranoren.yilive.R
import com.dranoren.yilive.data.bean.ResourceManageBean
import com.welsalia.base.arch.list.adapter.BaseViewHolder
import com.welsalia.base.arch.list.adapter.CommonAdapter

/** The grid of the image list sheet: each row shows its resource's image, loaded from its url. */
class DialogUtilsShowImageListDialogAdapter(
    diffCallback: DiffUtil.ItemCallback<ResourceManageBean>,
    onItemClick: ItemBinder<ResourceManageBean>
) : CommonAdapter<ResourceManageBean>(diffCallback, onItemClick) {

    override fun getLayoutId(): Int = R.layout.item_dialog_show_image_list

    override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        // Loading into the same ImageView on rebind replaces the request left by the row's earlier
        // item.
        Glide.with(holder.itemView)
            .load(getItem(position).url)
            .into(holder.itemView.findViewById<ImageView>(R.id.ivImage))
    }
}
