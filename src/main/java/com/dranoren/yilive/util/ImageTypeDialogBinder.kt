/*
 * Wires the three buttons of the image-type dialog: cancel, all images and GIF. The two image
 * buttons each receive the configured CommonBindDialog, the platform Dialog and their own
 * callback. The GIF button's callback is wrapped in StoragePermissionClickListener. The cancel
 * button gets a CropRotateClickListener built from the platform Dialog.
 */
package com.dranoren.yilive.util

import android.app.Dialog
import com.welsalia.kjzl.photocrop.activity.CropRotateClickListener
import com.dranoren.yilive.databinding.DialogShowImageTypeBinding
import com.dranoren.yilive.module.gifimages.ActionClickListener
import com.rainy.dialog.CommonBindDialog

/**
 * bindDialog is the same dialog that ImageTypeDialogConfigurer attaches this binder to. It is
 * passed so that listeners get the wrapper as well as the platform Dialog.
 */
class ImageTypeDialogBinder(
    private val bindDialog: CommonBindDialog<DialogShowImageTypeBinding>,
    private val myAllImagesCallBack: () -> Unit,
    private val myGifCallBack:()->Unit
) : (DialogShowImageTypeBinding, Dialog) -> Unit {
    override fun invoke(binding: DialogShowImageTypeBinding, dialog: Dialog) {
        binding.btnCancel.setOnClickListener(
            CropRotateClickListener(
                dialog,
                2
            )
        )

        binding.btnMyAllImages.setOnClickListener(
            ActionClickListener(
                1,
                bindDialog,
                dialog,
                myAllImagesCallBack
            )
        )

        binding.btnMyGif.setOnClickListener(
            StoragePermissionClickListener(
                bindDialog,
                dialog,
                myGifCallBack
            )
        )
    }
}
