package com.dranoren.yilive.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of item_color, a layout no screen shows: no views, no variables. */
abstract class ItemColorBinding protected constructor(component: DataBindingComponent?, root: View) : PlainBinding(component, root)

/** Built by the mapper for item_color. */
class ItemColorBindingImpl(component: DataBindingComponent?, root: View) : ItemColorBinding(component, root)
