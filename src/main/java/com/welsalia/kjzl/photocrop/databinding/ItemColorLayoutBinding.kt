package com.welsalia.kjzl.photocrop.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.qmuiteam.qmui.layout.QMUILinearLayout

/**
 * Binding of item_color_layout: one colour swatch of the drawing panel. It binds no variable;
 * the panel's adapter colours qmuiItemViewColor and draws its border.
 */
abstract class ItemColorLayoutBinding(
    component: DataBindingComponent?,
    root: View,
    localFieldCount: Int,
    @JvmField val qmuiItemViewColor: QMUILinearLayout
) : ViewDataBinding(component, root, localFieldCount)
