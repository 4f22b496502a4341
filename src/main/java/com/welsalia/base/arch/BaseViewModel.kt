package com.welsalia.base.arch

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/**
 * Base of the app's view models: an [AndroidViewModel] with the page state its screen observes.
 */
open class BaseViewModel(app: Application) : AndroidViewModel(app) {
    /** The state of the page; [BaseVMActivity] passes each change to its onPageStateChanged. */
    val pageState = MutableLiveData<PageState>()
}
