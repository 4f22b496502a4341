package com.dranoren.yilive.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of item_vip, a layout no screen shows: no views, no variables. */
abstract class ItemVipBinding protected constructor(component: DataBindingComponent?, root: View) : PlainBinding(component, root)

/** Built by the mapper for item_vip. */
class ItemVipBindingImpl(component: DataBindingComponent?, root: View) : ItemVipBinding(component, root)
