package com.dranoren.yilive.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of merge_image_processing_image_crop, a layout no screen shows: no views, no variables. */
abstract class MergeImageProcessingImageCropBinding protected constructor(component: DataBindingComponent?, root: View) : PlainBinding(component, root)

/** Built by the mapper for merge_image_processing_image_crop. */
class MergeImageProcessingImageCropBindingImpl(component: DataBindingComponent?, root: View) : MergeImageProcessingImageCropBinding(component, root)
