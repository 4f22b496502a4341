package com.dranoren.yilive.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of item_vip_scroller, a layout no screen shows: no views, no variables. */
abstract class ItemVipScrollerBinding protected constructor(component: DataBindingComponent?, root: View) : PlainBinding(component, root)

/** Built by the mapper for item_vip_scroller. */
class ItemVipScrollerBindingImpl(component: DataBindingComponent?, root: View) : ItemVipScrollerBinding(component, root)
