// Stands in for a binding class of the com.rainy.dialog library (not served by any registry).
package com.rainy.dialog.databinding

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/**
 * Binding of dialog_alpha, the play-speed sheet: cancel, confirm and a slider. It binds
 * no variable; the dialog's action wires the views.
 */
abstract class DialogAlphaBinding(
    component: DataBindingComponent?,
    root: View,
    localFieldCount: Int,
    @JvmField val btnCancel: TextView,
    @JvmField val btnSubmit: TextView,
    @JvmField val seekBar: SeekBar
) : ViewDataBinding(component, root, localFieldCount)
