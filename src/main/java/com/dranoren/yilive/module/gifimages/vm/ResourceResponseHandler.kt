/*
 * For a non-null result, passes its data to responseCall directly, then posts it to resourceList
 * with postValue, which delivers it on the main thread later; the result is logged either way,
 * null included.
 */
package com.dranoren.yilive.module.gifimages.vm

import com.dranoren.yilive.data.bean.ResourceManageBean
import com.dranoren.yilive.data.bean.ReutBean
import kotlinx.coroutines.CoroutineScope
import log.IntentLogger

class ResourceResponseHandler(
    private val responseCall: (List<ResourceManageBean>) -> Unit,
    private val viewModel: VideoImageViewModel
) : suspend (CoroutineScope, ReutBean<ResourceManageBean>?) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope, reutBean: ReutBean<ResourceManageBean>?) {
        if (reutBean != null) {
            responseCall(reutBean.data)
            viewModel.resourceList.postValue(reutBean.data)
        }
        IntentLogger.log("getResourceManage$reutBean")
    }
}
