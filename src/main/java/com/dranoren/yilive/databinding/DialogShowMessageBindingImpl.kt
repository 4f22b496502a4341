package com.dranoren.yilive.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of dialog_show_message: no views or variables to bind (its screen fills the root in code). */
abstract class DialogShowMessageBinding protected constructor(component: DataBindingComponent?, root: View) : PlainBinding(component, root)

/** Built by the mapper for dialog_show_message. */
class DialogShowMessageBindingImpl(component: DataBindingComponent?, root: View) : DialogShowMessageBinding(component, root)
