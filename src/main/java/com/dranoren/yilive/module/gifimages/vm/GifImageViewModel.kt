/*
 * View model holding only currentPosition, a LiveData index that starts at 0.
 */
package com.dranoren.yilive.module.gifimages.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.arch.BaseViewModel

class GifImageViewModel(app: Application) : BaseViewModel(app) {
    val currentPosition = MutableLiveData(0)
}
