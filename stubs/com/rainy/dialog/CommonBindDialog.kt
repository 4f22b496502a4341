// Stands in for com.rainy.dialog's CommonBindDialog and its bindDialog helper, which no registry
// serves.
package com.rainy.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/**
 * A dialog fragment whose content is [layoutId] inflated through data binding. Once the view
 * exists the [action] gets the binding and the dialog; the window takes the dim amount, the width
 * (a share of the screen width) and the gravity set before it shows.
 */
class CommonBindDialog<T : ViewDataBinding> : DialogFragment() {
    var layoutId = 0
    private var dialogStyle = 0
    private var dimAmount: Float? = null
    private var widthScale: Float? = null
    private var gravity = Gravity.CENTER
    private var action: ((T, Dialog) -> Unit)? = null

    /** Theme of the dialog window (a dialog theme). */
    fun setDialogStyle(style: Int) {
        dialogStyle = style
    }

    fun setDimAmount(amount: Float) {
        dimAmount = amount
    }

    /** Width of the dialog as a share of the screen width. */
    fun setWidthScale(scale: Float) {
        widthScale = scale
    }

    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    fun action(block: (T, Dialog) -> Unit) {
        action = block
    }

    /** Shows the dialog over [activity]. */
    fun show(activity: FragmentActivity) {
        show(activity.supportFragmentManager, javaClass.simpleName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, dialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<T>(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        action?.invoke(DataBindingUtil.getBinding<T>(view)!!, requireDialog())
    }

    override fun onStart() {
        super.onStart()
        val window = requireDialog().window ?: return
        dimAmount?.let { window.setDimAmount(it) }
        val width = widthScale?.let { (resources.displayMetrics.widthPixels * it).toInt() }
            ?: ViewGroup.LayoutParams.WRAP_CONTENT
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(gravity)
    }
}

/** A [CommonBindDialog] set up by [config] (layout, action, window settings), ready to show. */
fun <T : ViewDataBinding> bindDialog(config: (CommonBindDialog<T>) -> Unit): CommonBindDialog<T> =
    CommonBindDialog<T>().also(config)
