/*
 * Binds the VIP purchase screen to a VipBuyActivity page and a VipBuyViewModel. Three
 * ClickCallback objects send clicks on mboundView1, wechatPay and aliPay to
 * _internalCallbackOnClick, which opens a payment confirmation dialog or selects a pay channel in
 * the view model. The view model's oPayChannel LiveData is observed as local field 0, and its
 * value decides which of two drawables mboundView3 and mboundView5 show. tvPayMoney instead gets
 * an OnClickListenerImpl that forwards to the page's onClickPay. mDirtyFlags bits are 1 pay
 * channel, 2 page, 4 view model and 8 full refresh.
 */
package com.dranoren.yilive.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.module.mine.vip.AhzyVipViewModel
import com.dranoren.yilive.module.vip.ActivityFinisher
import com.dranoren.yilive.module.vip.VipBuyActivity
import com.dranoren.yilive.module.vip.VipBuyViewModel
import com.dranoren.yilive.util.PayConfirmDialog
import com.rainy.dialog.bindDialog
import adapter.BindingAdapters
import callback.ClickCallback
import callback.ClickCallback.ClickCallbackListener

class ActivityVipBuyBindingImpl : ActivityVipBuyBinding, ClickCallbackListener {

    /**
     * Cached across passes and rebound to the current page, so a page change reuses the same
     * listener object.
     */
    private var mPageOnClickPayAndroidViewViewOnClickListener: OnClickListenerImpl? = null
    private val mCallback16: ClickCallback?
    private val mCallback17: ClickCallback?
    private val mCallback18: ClickCallback?
    private var mDirtyFlags: Long = -1
    /**
     * These views have no property in ActivityVipBuyBinding; each is taken from the array slot its
     * name's digit gives.
     */
    private val mboundView0: FrameLayout
    private val mboundView1: ImageView
    private val mboundView3: ImageView
    private val mboundView5: ImageView

    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 11, ActivityVipBuyBindingImpl.Companion.sIncludes, ActivityVipBuyBindingImpl.Companion.sViewsWithIds)!!
    ) {
    }

    /**
     * Receives the 11 slots filled by mapBindings. The 1 passed to super is the single local
     * observable field, the pay channel LiveData at index 0.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        1,
        bindings[4] as LinearLayout?,
        bindings[7] as VideoView?,
        bindings[8] as RecyclerView?,
        bindings[10] as TextView?,
        bindings[9] as TextView?,
        bindings[6] as TextView?,
        bindings[2] as LinearLayout?
    ) {
        // Clears the tags that mapBindings used to find the views; setRootTag then ties the root
        // to this binding.
        this.aliPay.setTag(null as Any?)
        val root2: FrameLayout = bindings[0] as FrameLayout
        this.mboundView0 = root2
        this.mboundView0.setTag(null as Any?)
        this.mboundView1 = bindings[1] as ImageView
        this.mboundView1.setTag(null as Any?)
        this.mboundView3 = bindings[3] as ImageView
        this.mboundView3.setTag(null as Any?)
        this.mboundView5 = bindings[5] as ImageView
        this.mboundView5.setTag(null as Any?)
        this.tvPayMoney.setTag(null as Any?)
        this.wechatPay.setTag(null as Any?)
        setRootTag(root)
        // Source ids used by _internalCallbackOnClick: 1 mboundView1, 2 wechatPay, 3 aliPay, as
        // wired by bindClick in executeBindings.
        this.mCallback17 = ClickCallback((this as ClickCallbackListener), 2)
        this.mCallback16 = ClickCallback((this as ClickCallbackListener), 1)
        this.mCallback18 = ClickCallback((this as ClickCallbackListener), 3)
        invalidateAll()
    }

    /**
     * For ids 2 and 3 the click returns early when no view model is set. Otherwise it passes WEPAY
     * or ALIPAY to selectPayChannel.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        val model: VipBuyViewModel
        var payChannel: PayChannel?
        if (sourceId != 1) {
            if (sourceId == 2) {
                model = this.mViewModel ?: return
                payChannel = PayChannel.WEPAY
                model.selectPayChannel(payChannel)
            } else if (sourceId == 3) {
                model = this.mViewModel ?: return
                payChannel = PayChannel.ALIPAY
                model.selectPayChannel(payChannel)
            }
        } else {
            val page: VipBuyActivity? = this.mPage
            if (page != null) {
                // beforePay runs on every click that has a page, even when activity is null and no
                // dialog is shown.
                page.beforePay()
                val activity = page.activity
                if (activity != null) {
                    val vm: AhzyVipViewModel = page.getViewModel()
                    val finisher: ActivityFinisher = ActivityFinisher(activity)
                    val goodList: List<GoodInfoWrap>? = vm.goodInfoList
                    // The first entry of the view model's goodInfoList, or null when the list is
                    // null, goes into the dialog together with a finisher for the activity and the
                    // page.
                    val goodInfo: GoodInfoWrap? = if (goodList != null) goodList[0] else null
                    bindDialog(PayConfirmDialog(goodInfo, finisher, page)).show(activity)
                }
            }
        }
    }

    /**
     * Snapshots and clears the flags under the lock, so later changes trigger another pass.
     * Example: ALIPAY arriving in oPayChannel sets bit 1. Then 1 and 13 is nonzero, so both pay
     * images refresh, while 1 and 8 and 1 and 10 are zero, so no click wiring runs again.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            this.mDirtyFlags = 0
        }

        val page = this.mPage
        val model = this.mViewModel
        var listener: OnClickListenerImpl? = null
        // Runs only when the page or full-refresh bit is set and a page exists. With no page,
        // listener stays null and tvPayMoney is bound to null.
        if (((dirtyFlags and 10) != 0L) && page != null) {
            val cachedListener = this.mPageOnClickPayAndroidViewViewOnClickListener
            if (cachedListener == null) {
                listener = OnClickListenerImpl()
                this.mPageOnClickPayAndroidViewViewOnClickListener = listener
            } else {
                listener = cachedListener
            }

            // setValue returns the same listener for a non-null page, which is the case here.
            listener = listener.setValue(page)
        }

        var drawableAlipay: Drawable? = null
        var drawableWepay: Drawable? = null

        // Mask 13 is bits 1, 4 and 8, so a new pay channel value, a new view model or a full
        // refresh recomputes both images.
        if ((dirtyFlags and 13) != 0L) {
            val payChannel: MutableLiveData<PayChannel>?
            if (model != null) {
                payChannel = model.oPayChannel
            } else {
                payChannel = null
            }

            // Registers local field 0, so changes arrive as onFieldChange(0, ...). A null model
            // registers null.
            this.updateLiveDataRegistration(0, payChannel)
            val payChannelValue: PayChannel? = if (payChannel != null) payChannel.value else null
            // Identity comparison is enough for enum constants; a null value makes both flags
            // false.
            val isWepay: Boolean = payChannelValue === PayChannel.WEPAY
            var isAlipay: Boolean
            if (payChannelValue === PayChannel.ALIPAY) {
                isAlipay = true
            } else {
                isAlipay = false
            }

            // These bits only go into the local copy of the flags.
            if (isAlipay) {
                dirtyFlags = dirtyFlags or 32
            } else {
                dirtyFlags = dirtyFlags or 16
            }

            if ((dirtyFlags and 13) != 0L) {
                if (isWepay) {
                    dirtyFlags = dirtyFlags or 128
                } else {
                    dirtyFlags = dirtyFlags or 64
                }
            }

            // mboundView5 reflects ALIPAY and mboundView3 reflects WEPAY. Each gets drawable
            // 2131231276 when its channel is current and 2131231275 otherwise, so with a null
            // channel both get 2131231275.
            if (isAlipay) {
                drawableAlipay = AppCompatResources.getDrawable(this.mboundView5.context, 2131231276)
            } else {
                drawableAlipay = AppCompatResources.getDrawable(this.mboundView5.context, 2131231275)
            }

            if (isWepay) {
                drawableWepay = AppCompatResources.getDrawable(this.mboundView3.context, 2131231276)
            } else {
                drawableWepay = AppCompatResources.getDrawable(this.mboundView3.context, 2131231275)
            }
        }

        // Callback wiring depends only on bit 8, so it happens on full refreshes only.
        if ((dirtyFlags and 8) != 0L) {
            BindingAdapters.bindClick(this.aliPay, this.mCallback18)
            BindingAdapters.bindClick(this.mboundView1, this.mCallback16)
            BindingAdapters.bindClick(this.wechatPay, this.mCallback17)
        }

        if ((dirtyFlags and 13) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, drawableWepay)
            ImageViewBindingAdapter.setImageDrawable(this.mboundView5, drawableAlipay)
        }

        // Rebound when the page changes or on a full refresh; a null listener is passed when there
        // is no page.
        if ((dirtyFlags and 10) != 0L) {
            BindingAdapters.bindClick(this.tvPayMoney, listener)
        }

    }

    /**
     * Reacts only to field id 0, setting bit 1 and returning true so a rebind follows; other ids
     * return false.
     */
    private fun onChangeViewModelOPayChannel(data: MutableLiveData<PayChannel>?, index: Int): Boolean {
        if (index == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 1
                return true
            }
        } else {
            return false
        }
    }

    /**
     * True while any bit remains set from a setter, a pay channel change or invalidateAll.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }

        return false
    }

    /**
     * Replaces the flags with 8, which every mask in executeBindings (8, 10 and 13) includes.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 8
        }

        this.requestRebind()
    }

    /**
     * Only local field 0 exists here, so any other id returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return if (localFieldId != 0) {
            false
        } else {
            this.onChangeViewModelOPayChannel(`object` as MutableLiveData<PayChannel>?, fieldId)
        }
    }

    /**
     * Bit 2 refreshes only the tvPayMoney listener, because the click callbacks read mPage when a
     * click happens.
     */
    override fun setPage(page: VipBuyActivity?) {
        this.mPage = page
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2
        }

        this.notifyPropertyChanged(11)
        super.requestRebind()
    }

    /**
     * Id 11 maps to setPage and 16 to setViewModel, the same ids the setters pass to
     * notifyPropertyChanged. Other ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var handled: Boolean = true
        if (11 == variableId) {
            this.setPage(variable as VipBuyActivity?)
        } else if (16 == variableId) {
            this.setViewModel(variable as VipBuyViewModel?)
        } else {
            handled = false
        }

        return handled
    }

    /**
     * Bit 4 makes the next pass re-register oPayChannel from the new model and redraw both pay
     * images.
     */
    override fun setViewModel(viewModel: VipBuyViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 4
        }

        this.notifyPropertyChanged(16)
        super.requestRebind()
    }

    /**
     * Holds the page and forwards each click on tvPayMoney to its onClickPay.
     */
    class OnClickListenerImpl : View.OnClickListener {
        private var value: VipBuyActivity? = null
        override fun onClick(arg0: View) {
            this.value!!.onClickPay(arg0)
        }

        /**
         * Returns null instead of this when given null, so a binding with no page gets no
         * listener.
         */
        fun setValue(value: VipBuyActivity?): OnClickListenerImpl? {
            this.value = value
            return if (this.value == null) null else this
        }
    }

    companion object {
        /**
         * Maps view ids to slots 7 to 10. The constructor reads slot 7 as VideoView, 8 as
         * RecyclerView, and 9 and 10 as TextView.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray()
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null

        init {
            sViewsWithIds.put(2131363160, 7)
            sViewsWithIds.put(2131363297, 8)
            sViewsWithIds.put(2131363367, 9)
            sViewsWithIds.put(2131363307, 10)
        }
    }
}
