/*
 * Suspend function object that fetches the resource list through the view model's
 * baseService.getResourceManage and returns its possibly null result unchanged; the scope is
 * unused.
 */
package com.dranoren.yilive.module.gifimages.vm

import com.dranoren.yilive.data.bean.ResourceManageBean
import com.dranoren.yilive.data.bean.ReutBean
import kotlinx.coroutines.CoroutineScope

class ResourceLoader(private val viewModel: VideoImageViewModel) : suspend (CoroutineScope) -> ReutBean<ResourceManageBean>? {
    override suspend operator fun invoke(scope: CoroutineScope): ReutBean<ResourceManageBean>? = viewModel.baseService.getResourceManage()
}
