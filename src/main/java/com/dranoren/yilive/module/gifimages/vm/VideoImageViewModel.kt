package com.dranoren.yilive.module.gifimages.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import api.BaseServiceApi
import com.dranoren.yilive.module.draw.DrawPaintColors
import com.welsalia.base.arch.BaseViewModel
import com.dranoren.yilive.data.bean.ResourceManageBean

class VideoImageViewModel(app: Application, baseServiceApi: BaseServiceApi) :
    BaseViewModel(app) {

    val baseService = baseServiceApi

    val resourceList = MutableLiveData<List<ResourceManageBean>>()

    /**
     * Loads DrawPaintColors first; the default is the last stored value, and this throws if colorValues
     * is null or empty.
     */
    val selectedColor: MutableLiveData<String> = MutableLiveData(
        run { DrawPaintColors.load(app); DrawPaintColors.colorValues!! }.last()
    )

    /**
     * Starts false; PaintSelectListener acts only while it is true.
     */
    val toggleFlag = MutableLiveData(false)
}
