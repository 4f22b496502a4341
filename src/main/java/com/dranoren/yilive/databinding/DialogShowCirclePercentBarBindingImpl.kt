package com.dranoren.yilive.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of dialog_show_circle_percent_bar, a layout no screen shows: no views, no variables. */
abstract class DialogShowCirclePercentBarBinding protected constructor(component: DataBindingComponent?, root: View) : PlainBinding(component, root)

/** Built by the mapper for dialog_show_circle_percent_bar. */
class DialogShowCirclePercentBarBindingImpl(component: DataBindingComponent?, root: View) : DialogShowCirclePercentBarBinding(component, root)
