package com.dranoren.yilive.util

import androidx.fragment.app.FragmentActivity
import com.rainy.dialog.bindDialog

/**
 * Shows the play-speed sheet over [context], its slider at [defaultValueProgress]: each speed
 * chosen goes to [progressCallBack]; cancel and confirm close it.
 */
internal fun showPlaySpeedDialog(
    context: FragmentActivity,
    defaultValueProgress: Float,
    progressCallBack: AlphaProgressCallback,
    cancelCallBack: () -> Unit,
    submitCallBack: () -> Unit,
) {
    // AlphaDialogBinder builds the sheet; progressCallBack receives each chosen speed, not an
    // alpha.
    bindDialog(AlphaDialogBinder(defaultValueProgress, cancelCallBack, submitCallBack, progressCallBack)).show(context)
}
