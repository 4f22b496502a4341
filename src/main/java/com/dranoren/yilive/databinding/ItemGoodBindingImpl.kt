package com.dranoren.yilive.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of item_good, a layout no screen shows: no views, no variables. */
abstract class ItemGoodBinding protected constructor(component: DataBindingComponent?, root: View) : PlainBinding(component, root)

/** Built by the mapper for item_good. */
class ItemGoodBindingImpl(component: DataBindingComponent?, root: View) : ItemGoodBinding(component, root)
