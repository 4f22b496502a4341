package com.dranoren.yilive.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of dialog_show_video_speed, a layout no screen shows: no views, no variables. */
abstract class DialogShowVideoSpeedBinding protected constructor(component: DataBindingComponent?, root: View) : PlainBinding(component, root)

/** Built by the mapper for dialog_show_video_speed. */
class DialogShowVideoSpeedBindingImpl(component: DataBindingComponent?, root: View) : DialogShowVideoSpeedBinding(component, root)
