package com.dranoren.yilive.module.gifimages

/** Runs [action] once the requested permissions are granted. */
class PermissionGrantedCallback(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        // Each invocation runs the action again; nothing stops a second call.
        action()
    }
}
