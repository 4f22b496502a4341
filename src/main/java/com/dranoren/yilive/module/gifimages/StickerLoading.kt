package com.dranoren.yilive.module.gifimages

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.dranoren.yilive.data.bean.ResourceManageBean
import com.dranoren.yilive.module.gifimages.vm.ResourceLoader
import com.dranoren.yilive.module.gifimages.vm.ResourceResponseHandler
import com.dranoren.yilive.module.gifimages.vm.VideoImageViewModel
import kotlinx.coroutines.launch

/** The stickers the server offers, as [loadStickers] last received them. */
val VideoImageViewModel.stickerList: LiveData<List<ResourceManageBean>>
    get() = resourceList

/**
 * Asks the server for its resources (the stickers); an answer goes to [responseCall] and to
 * [stickerList], no answer leaves both as they are.
 */
fun VideoImageViewModel.loadStickers(responseCall: (List<ResourceManageBean>) -> Unit) {
    viewModelScope.launch {
        // The loader's result goes straight to the handler; both run in viewModelScope, so the
        // load stops when the view model is cleared.
        ResourceResponseHandler(responseCall, this@loadStickers)(this, ResourceLoader(this@loadStickers)(this))
    }
}
