package com.dranoren.yilive.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of item_panel_color, a layout no screen shows: no views, no variables. */
abstract class ItemPanelColorBinding protected constructor(component: DataBindingComponent?, root: View) : PlainBinding(component, root)

/** Built by the mapper for item_panel_color. */
class ItemPanelColorBindingImpl(component: DataBindingComponent?, root: View) : ItemPanelColorBinding(component, root)
