package com.dranoren.yilive.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of item_work_list, a layout no screen shows: no views, no variables. */
abstract class ItemWorkListBinding protected constructor(component: DataBindingComponent?, root: View) : PlainBinding(component, root)

/** Built by the mapper for item_work_list. */
class ItemWorkListBindingImpl(component: DataBindingComponent?, root: View) : ItemWorkListBinding(component, root)
