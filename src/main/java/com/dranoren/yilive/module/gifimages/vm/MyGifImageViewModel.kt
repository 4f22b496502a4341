/*
 * View model adding no members to BaseViewModel.
 */
package com.dranoren.yilive.module.gifimages.vm

import android.app.Application
import com.welsalia.base.arch.BaseViewModel

class MyGifImageViewModel(app: Application): BaseViewModel(app) {
}
