package com.dranoren.yilive.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of include_mine_item, a layout no screen shows: no views, no variables. */
abstract class IncludeMineItemBinding protected constructor(component: DataBindingComponent?, root: View) : PlainBinding(component, root)

/** Built by the mapper for include_mine_item. */
class IncludeMineItemBindingImpl(component: DataBindingComponent?, root: View) : IncludeMineItemBinding(component, root)
