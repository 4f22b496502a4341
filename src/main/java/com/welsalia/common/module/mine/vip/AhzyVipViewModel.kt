package com.welsalia.common.module.mine.vip

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.BaseServiceApi
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.arch.PageState
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.data.bean.PayChannel
import kotlinx.coroutines.launch

/**
 * View model of the VIP purchase page: the goods on sale (from the server API), the selected good
 * and the selected pay channel.
 */
open class AhzyVipViewModel(app: Application) : BaseViewModel(app) {

    /** The goods on sale; null until loaded or when the server gave none. */
    var goodInfoList: List<GoodInfoWrap>? = null
        /**
         * Only this model's own loading sets the list.
         */
        private set

    /** The goods on sale (the same list as [goodInfoList]). */
    val goodList: List<GoodInfoWrap>? get() = goodInfoList

    val selectedGood = MutableLiveData<GoodInfoWrap>()

    /** The selected pay channel, WeChat Pay at first. */
    val oPayChannel = MutableLiveData(PayChannel.WEPAY)

    /** The selected pay channel (the same data as [oPayChannel]). */
    val payChannel: MutableLiveData<PayChannel> get() = oPayChannel

    /**
     * Loading starts as soon as the model is created, and the job ends when the model is cleared.
     */
    init {
        pageState.value = PageState.LOADING
        viewModelScope.launch {
            val goods = BaseServiceApi(app).getGoodList()
            // An empty list is stored as null, but the page still shows content; only a null reply
            // shows the error state.
            goodInfoList = goods?.ifEmpty { null }
            pageState.value = if (goods == null) PageState.ERROR else PageState.CONTENT
            // The first good is selected up front; with no goods, nothing is selected.
            goods?.firstOrNull()?.let { selectedGood.value = it }
        }
    }

    fun selectGood(good: GoodInfoWrap) {
        selectedGood.value = good
    }

    fun selectPayChannel(channel: PayChannel) {
        oPayChannel.value = channel
    }
}
