package com.dranoren.yilive.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of activity_my_gif_image: no variables; its screen finds the list by id. */
abstract class ActivityMyGifImageBinding protected constructor(component: DataBindingComponent?, root: View) : PlainBinding(component, root)

/** Built by the mapper for activity_my_gif_image. */
class ActivityMyGifImageBindingImpl(component: DataBindingComponent?, root: View) : ActivityMyGifImageBinding(component, root)
