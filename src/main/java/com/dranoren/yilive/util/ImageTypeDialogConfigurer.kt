/*
 * Configures a CommonBindDialog as the image-type chooser. It sets the dimming, the width scale
 * and the layout, then installs an ImageTypeDialogBinder. The binder receives this same dialog
 * together with both callbacks.
 */
package com.dranoren.yilive.util

import com.dranoren.yilive.R
import com.dranoren.yilive.databinding.DialogShowImageTypeBinding
import com.rainy.dialog.CommonBindDialog

class ImageTypeDialogConfigurer(
    private val myAllImagesCallBack: () -> Unit,
    private val myGifCallBack:()->Unit
) : (CommonBindDialog<DialogShowImageTypeBinding>) -> Unit {
    override fun invoke(dialog: CommonBindDialog<DialogShowImageTypeBinding>) {
        // Dim amount 0.5 and width 0.9.
        dialog.setDimAmount(0.5f)
        dialog.setWidthScale(0.9f)
        // This layout must produce DialogShowImageTypeBinding, the binding type the binder is
        // declared for.
        dialog.layoutId = R.layout.dialog_show_image_type
        dialog.action(ImageTypeDialogBinder(
            dialog,
            myAllImagesCallBack,
            myGifCallBack
        ))
    }
}
