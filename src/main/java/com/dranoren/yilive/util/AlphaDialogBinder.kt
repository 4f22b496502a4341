/*
 * Configures a transparent, full-width dialog anchored to the bottom of the screen that uses the
 * dialog_alpha layout. It hands the view wiring to ProgressDialogSubmitAction, passing along the
 * dialog itself, the starting progress value and the cancel, submit and progress callbacks.
 */
package com.dranoren.yilive.util

import android.view.Gravity
import com.dranoren.yilive.R
import com.rainy.dialog.databinding.DialogAlphaBinding
import com.rainy.dialog.CommonBindDialog

/**
 * This is used as the builder block of a CommonBindDialog, and all of the configuration happens
 * when invoke runs.
 */
internal class AlphaDialogBinder(
    private val defaultValueProgress: Float,
    private val cancelCallBack: () -> Unit,
    private val submitCallBack: () -> Unit,
    private val progressCallBack: AlphaProgressCallback,
) : (CommonBindDialog<DialogAlphaBinding>) -> Unit {

    override fun invoke(cbd: CommonBindDialog<DialogAlphaBinding>) {
        cbd.setDialogStyle(R.style.Dimmed)
        // Zero dim keeps the content behind visible, so speed changes can be judged live while the
        // sheet is open.
        cbd.setDimAmount(0.0f)
        cbd.setWidthScale(1f)
        cbd.setGravity(Gravity.BOTTOM)
        cbd.layoutId = R.layout.dialog_alpha
        cbd.action(
            ProgressDialogSubmitAction(
                defaultValueProgress,
                cbd,
                cancelCallBack,
                submitCallBack,
                progressCallBack
            )
        )
    }
}
