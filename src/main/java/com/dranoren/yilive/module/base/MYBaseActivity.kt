package com.dranoren.yilive.module.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.base.arch.BaseViewModel
import window.WindowUtil

/**
 * The app's screens that draw under a transparent status bar (each pads its root by the bar's
 * height).
 */
abstract class MYBaseActivity<VB : ViewDataBinding, VM : BaseViewModel> : BaseVMActivity<VB, VM>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, ahead of anything the base class does with the window.
        WindowUtil.setupWindow(this)
        super.onCreate(savedInstanceState)
    }
}
