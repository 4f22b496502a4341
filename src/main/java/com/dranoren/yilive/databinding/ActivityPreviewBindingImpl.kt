package com.dranoren.yilive.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of activity_preview: no views or variables to bind (its screen fills the root in code). */
abstract class ActivityPreviewBinding protected constructor(component: DataBindingComponent?, root: View) : PlainBinding(component, root)

/** Built by the mapper for activity_preview. */
class ActivityPreviewBindingImpl(component: DataBindingComponent?, root: View) : ActivityPreviewBinding(component, root)
