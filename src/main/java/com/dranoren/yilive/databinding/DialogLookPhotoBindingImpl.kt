package com.dranoren.yilive.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of dialog_look_photo, a layout no screen shows: no views, no variables. */
abstract class DialogLookPhotoBinding protected constructor(component: DataBindingComponent?, root: View) : PlainBinding(component, root)

/** Built by the mapper for dialog_look_photo. */
class DialogLookPhotoBindingImpl(component: DataBindingComponent?, root: View) : DialogLookPhotoBinding(component, root)
