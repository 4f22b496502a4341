package com.dranoren.yilive.module.gifimages

/** "All images" choice for the second GIF of the merge screen: opens the gallery picker for it. */
class LoginSuccessCallback(private val activity: GifImageActivity) : () -> Unit {
    override fun invoke() {
        // Each call opens the picker again.
        PickerInitAction(activity).invoke()
    }
}
