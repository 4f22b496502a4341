package com.dranoren.yilive.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of include_image_matting_compare, a layout no screen shows: no views, no variables. */
abstract class IncludeImageMattingCompareBinding protected constructor(component: DataBindingComponent?, root: View) : PlainBinding(component, root)

/** Built by the mapper for include_image_matting_compare. */
class IncludeImageMattingCompareBindingImpl(component: DataBindingComponent?, root: View) : IncludeImageMattingCompareBinding(component, root)
