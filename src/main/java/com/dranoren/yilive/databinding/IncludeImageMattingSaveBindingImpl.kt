package com.dranoren.yilive.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of include_image_matting_save, a layout no screen shows: no views, no variables. */
abstract class IncludeImageMattingSaveBinding protected constructor(component: DataBindingComponent?, root: View) : PlainBinding(component, root)

/** Built by the mapper for include_image_matting_save. */
class IncludeImageMattingSaveBindingImpl(component: DataBindingComponent?, root: View) : IncludeImageMattingSaveBinding(component, root)
