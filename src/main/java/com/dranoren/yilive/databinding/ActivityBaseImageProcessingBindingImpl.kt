package com.dranoren.yilive.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of activity_base_image_processing: no views or variables to bind (its screen fills the root in code). */
abstract class ActivityBaseImageProcessingBinding protected constructor(component: DataBindingComponent?, root: View) : PlainBinding(component, root)

/** Built by the mapper for activity_base_image_processing. */
class ActivityBaseImageProcessingBindingImpl(component: DataBindingComponent?, root: View) : ActivityBaseImageProcessingBinding(component, root)
