package com.dranoren.yilive.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of dialog_show_color, a layout no screen shows: no views, no variables. */
abstract class DialogShowColorBinding protected constructor(component: DataBindingComponent?, root: View) : PlainBinding(component, root)

/** Built by the mapper for dialog_show_color. */
class DialogShowColorBindingImpl(component: DataBindingComponent?, root: View) : DialogShowColorBinding(component, root)
