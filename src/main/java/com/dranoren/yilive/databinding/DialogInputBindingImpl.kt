package com.dranoren.yilive.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of dialog_input, a layout no screen shows: no views, no variables. */
abstract class DialogInputBinding protected constructor(component: DataBindingComponent?, root: View) : PlainBinding(component, root)

/** Built by the mapper for dialog_input. */
class DialogInputBindingImpl(component: DataBindingComponent?, root: View) : DialogInputBinding(component, root)
