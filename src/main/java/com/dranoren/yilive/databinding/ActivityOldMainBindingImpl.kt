package com.dranoren.yilive.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of activity_old_main, a layout no screen shows: no views, no variables. */
abstract class ActivityOldMainBinding protected constructor(component: DataBindingComponent?, root: View) : PlainBinding(component, root)

/** Built by the mapper for activity_old_main. */
class ActivityOldMainBindingImpl(component: DataBindingComponent?, root: View) : ActivityOldMainBinding(component, root)
