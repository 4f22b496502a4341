package com.dranoren.yilive.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of merge_image_processing_photo_view, a layout no screen shows: no views, no variables. */
abstract class MergeImageProcessingPhotoViewBinding protected constructor(component: DataBindingComponent?, root: View) : PlainBinding(component, root)

/** Built by the mapper for merge_image_processing_photo_view. */
class MergeImageProcessingPhotoViewBindingImpl(component: DataBindingComponent?, root: View) : MergeImageProcessingPhotoViewBinding(component, root)
