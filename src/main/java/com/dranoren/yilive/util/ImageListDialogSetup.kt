/*
 * Builds a transparent, full-width dialog at the bottom of the screen that lists image resources.
 * When the dialog action runs, it attaches a new adapter and submits the whole datas list. The
 * adapter's item binder loads each bean's url with Glide into a DrawableLoadCallback that wraps
 * selectCallBack, so loaded drawables reach that callback as items are bound.
 */
package com.dranoren.yilive.util

import android.app.Dialog
import android.view.Gravity
import android.view.View
import adapter.ItemBinder
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.bumptech.glide.Glide
import com.dranoren.yilive.R
import com.dranoren.yilive.data.bean.ResourceManageBean
import com.dranoren.yilive.databinding.DialogShowImageListBinding
import com.rainy.dialog.CommonBindDialog

internal class ImageListDialogSetup(
    private val datas: List<ResourceManageBean>,
    private val selectCallBack: DrawableSelectCallback,
) : (CommonBindDialog<DialogShowImageListBinding>) -> Unit {

    override fun invoke(cbd: CommonBindDialog<DialogShowImageListBinding>) {
        cbd.setDialogStyle(R.style.Dimmed)
        cbd.setDimAmount(0.0f)
        cbd.setWidthScale(1f)
        cbd.setGravity(Gravity.BOTTOM)
        cbd.layoutId = R.layout.dialog_show_image_list
        cbd.action { binding: DialogShowImageListBinding, dialog: Dialog ->
            //显示全部图片素材
            binding.mList.adapter = DialogUtilsShowImageListDialogAdapter(
                ListHelper.getSimpleItemCallback<ResourceManageBean>(),
                ItemBinder<ResourceManageBean> { itemView: View, view: View, bean: ResourceManageBean, position: Int ->
                    Glide.with(view)
                        .load(bean.url)
                        .into(DrawableLoadCallback(selectCallBack))
                }
            )
            // The adapter set just above is read back as a CommonAdapter so that submitList can
            // take datas, and the cast holds only while that adapter is a CommonAdapter of
            // ResourceManageBean.
            @Suppress("UNCHECKED_CAST")
            (binding.mList.adapter as CommonAdapter<ResourceManageBean>).submitList(datas)
        }
    }

}
