/*
 * Declares the typed binding for one guide page, with an ImageView picture and a TextView caption.
 * ItemBannerGuideBindingImpl takes them from the views with ids image and title, at slots 1 and 2.
 */
package com.dranoren.yilive.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.dranoren.yilive.R

/** Binding of item_banner_guide, one guide page: its picture and caption. */
abstract class ItemBannerGuideBinding protected constructor(
    component: Any?,
    root: View,
    localFieldCount: Int,
    @JvmField val image: ImageView,
    @JvmField val title: TextView
) : NoVariableBinding(component, root, localFieldCount) {
    companion object {
        /**
         * Returns the binding for item_banner_guide; when attachToRoot is false, root only
         * supplies layout params and the view is not added to it.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): ItemBannerGuideBinding =
            DataBindingUtil.inflate(inflater, R.layout.item_banner_guide, root, attachToRoot)
    }
}
