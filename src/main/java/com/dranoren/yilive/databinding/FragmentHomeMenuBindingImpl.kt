/*
 * Binds the home menu layout's views to a MineFragment page and a MainMenuViewModel, turning their
 * state into text, visibility, an avatar image, enabled flags and click handlers. The setters and
 * the observed user LiveData record what changed as bits in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under a lock and updates only the views tied
 * to the bits that were set. Page-dependent clicks go through small reusable listener classes that
 * hold the page. The login and VIP views instead share ClickCallback instances that route back by
 * source id to _internalCallbackOnClick.
 */
package com.dranoren.yilive.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import adapter.BindingAdapters
import callback.ClickCallback
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.common.CommonHelper
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.mine.feedback.FeedbackFragment
import com.welsalia.common.module.web.WebPageFragment
import com.welsalia.common.util.UserStateUtil
import com.dranoren.yilive.module.main.AgreementUrls
import com.dranoren.yilive.module.main.LoginRequiredToastLambda
import com.dranoren.yilive.module.main.MineFragment
import com.dranoren.yilive.module.main.NoOpLambda
import com.dranoren.yilive.module.main.PurchaseSuccessToastLambda
import com.dranoren.yilive.module.main.vm.MainMenuViewModel
import com.dranoren.yilive.util.CheckLoginAndVip
import com.dranoren.yilive.util.TextBindingAdapter
import com.dranoren.yilive.util.VipCheckAction
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

class FragmentHomeMenuBindingImpl : FragmentHomeMenuBinding, ClickCallback.ClickCallbackListener {

    private val rootLayout: LinearLayout

    private val userInfoLayout: ConstraintLayout

    private val agreementView: TextView

    private val accountSettingView: TextView

    private val contactView: TextView

    private val feedbackView: TextView

    private val policyView: TextView

    private val updateLayout: LinearLayout

    private val vipIcon: ImageView

    /**
     * Both callbacks point back to this binding; their ids 1 and 2 are the sourceId values that
     * _internalCallbackOnClick switches on.
     */
    private val vipClickCallback: View.OnClickListener?

    private val loginClickCallback: View.OnClickListener?

    private var agreementClickListener: AgreementClickListenerImpl? = null
    private var accountSettingClickListener: AccountSettingClickListenerImpl? = null
    private var contactClickListener: ContactClickListenerImpl? = null
    private var feedbackClickListener: FeedbackClickListenerImpl? = null
    private var policyClickListener: PolicyClickListenerImpl? = null
    private var updateClickListener: UpdateClickListenerImpl? = null
    /**
     * Bit 1 marks a user LiveData change, 2 a new page, 4 a new view model and 8 a full
     * invalidate. Bits 0x10 to 0x80 are only ever set on the local copy inside executeBindings.
     * Outside the constructor, every read and write of this field happens while synchronized on
     * this binding.
     */
    private var dirtyFlags: Long
    /**
     * mapBindings fills a 14-slot array from the layout, and the private constructor below picks
     * views out of it by index.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds)
    )
    /**
     * The 1 passed to super is the number of observed fields, matching the single slot 0 that
     * executeBindings registers for the user LiveData.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(
        bindingComponent,
        root,
        1,
        bindings[3] as TextView?,
        bindings[4] as ImageView?,
        bindings[2] as QMUIRadiusImageView?,
        bindings[13] as TextView?,
        bindings[6] as TextView?
    ) {
        // Setting every bit is short-lived, because the invalidateAll call at the end of this
        // constructor replaces the value with 8.
        dirtyFlags = -1L
        btnLogin.setTag(null)
        btnOpenVip.setTag(null)
        imgUserLogo.setTag(null)
        rootLayout = bindings[0] as LinearLayout
        rootLayout.setTag(null)
        userInfoLayout = bindings[1] as ConstraintLayout
        userInfoLayout.setTag(null)
        agreementView = bindings[9] as TextView
        agreementView.setTag(null)
        accountSettingView = bindings[7] as TextView
        accountSettingView.setTag(null)
        contactView = bindings[12] as TextView
        contactView.setTag(null)
        feedbackView = bindings[11] as TextView
        feedbackView.setTag(null)
        policyView = bindings[10] as TextView
        policyView.setTag(null)
        updateLayout = bindings[8] as LinearLayout
        updateLayout.setTag(null)
        vipIcon = bindings[5] as ImageView
        vipIcon.setTag(null)
        tvOverTime.setTag(null)
        setRootTag(root)
        vipClickCallback = ClickCallback(this, 2)
        loginClickCallback = ClickCallback(this, 1)
        invalidateAll()
    }
    /**
     * This assigns rather than ORs, so pending bits 1, 2 and 4 are dropped. executeBindings loses
     * nothing by this, because 8 falls inside every mask it tests: 0xa, 0xd, 0xc and 0x8.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L
        }
        requestRebind()
    }
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }
    /**
     * Id 11 routes to setPage and 16 to setViewModel; any other id leaves the binding untouched
     * and returns false, so the caller can tell the variable was not consumed here.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (11 == variableId) {
            setPage(variable as MineFragment?)
        }
        else if (16 == variableId) {
            setViewModel(variable as MainMenuViewModel?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }
    /**
     * Setting the page marks bit 2, which later re-creates or refreshes the page-bound click
     * listeners.
     */
    override fun setPage(page: MineFragment?) {
        this.mPage = page
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        notifyPropertyChanged(11)
        super.requestRebind()
    }
    /**
     * Setting the view model marks bit 4, which re-reads the user LiveData, the expiry text and
     * every view derived from them.
     */
    override fun setViewModel(viewModel: MainMenuViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        notifyPropertyChanged(16)
        super.requestRebind()
    }
    /**
     * Slot 0 is the user LiveData registered in executeBindings; a true result tells the base
     * binding that a rebind is needed, and changes from any other slot are ignored.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                return onChangeViewModelOUser(`object` as MutableLiveData<User>?, fieldId)
            }
        }
        return false
    }
    private fun onChangeViewModelOUser(
    viewModelUser: MutableLiveData<User>?,
    fieldId: Int
    ): Boolean {
        // Only fieldId 0 marks bit 1, which falls inside the 0xd mask, so a new user value
        // refreshes the login text, avatar and VIP visibility.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 1L
                }
                return true
            }
            else -> {
                return false
            }
        }
    }
    /**
     * Source 1 comes from the user info area and source 2 from the open-VIP button; both do
     * nothing while no page is set.
     */
    override fun _internalCallbackOnClick(sourceId: Int, view: View?) {
        when (sourceId) {
            1 -> {
                val page = mPage
                if (page != null) {
                    // A page whose activity is currently null silently skips the login check.
                    page.activity?.let { activity ->
                        CheckLoginAndVip.checkLogin(activity, LoginRequiredToastLambda(page), NoOpLambda)
                    }
                }
            }
            2 -> {
                val page = mPage
                if (page != null) {
                    // requireActivity throws if the page is not attached to an activity, unlike
                    // the null-tolerant lookup used for source 1.
                    val activity = page.requireActivity()
                    val onResult = PurchaseSuccessToastLambda(page)
                    // Without VIP access the purchase flow is opened and the result is delivered later
                    if (!UserStateUtil.shouldSkipVipCheck()) {
                        if (!CommonHelper.hasVipAccess(activity)) {
                            CheckLoginAndVip.CheckLoginAndVipFragment.pendingAction = VipCheckAction(false, onResult)
                            CheckLoginAndVip.CheckLoginAndVipFragment.launcher.start(activity)
                            return
                        }
                    }
                    // Reached when the VIP check is skipped or access is already granted, so the
                    // result callback runs at once with true.
                    onResult.invoke(true)
                }
            }
        }
    }
    /**
     * Worked example: after setViewModel alone the flags are 4. Then 4 and 0xd is nonzero, so the
     * user views refresh, and 4 and 0xc is nonzero, so the expiry text refreshes. However, 4 and
     * 0xa and 4 and 8 are both zero, so click listeners and enabled states keep their earlier
     * values.
     */
    override fun executeBindings() {
        var oldDirtyFlags: Long = 0L
        // The flags are copied and cleared in one locked step, so a change arriving during this
        // pass sets fresh bits for the next rebind instead of being lost.
        synchronized(this) {
            oldDirtyFlags = dirtyFlags
            dirtyFlags = 0L
        }
        val page = mPage
        val viewModel = mViewModel
        var policyListener: PolicyClickListenerImpl? = null
        var updateListener: UpdateClickListenerImpl? = null
        var agreementListener: AgreementClickListenerImpl? = null
        var feedbackListener: FeedbackClickListenerImpl? = null
        var accountSettingListener: AccountSettingClickListenerImpl? = null
        var contactListener: ContactClickListenerImpl? = null
        // With a null page no listener is built, and the bind calls further down receive null for
        // these views.
        if ((oldDirtyFlags and 0xaL) != 0L && page != null) {
            if (policyClickListener == null) {
                policyClickListener = PolicyClickListenerImpl()
            }
            policyListener = policyClickListener?.setValue(page)
            if (updateClickListener == null) {
                updateClickListener = UpdateClickListenerImpl()
            }
            updateListener = updateClickListener?.setValue(page)
            if (agreementClickListener == null) {
                agreementClickListener = AgreementClickListenerImpl()
            }
            agreementListener = agreementClickListener?.setValue(page)
            if (feedbackClickListener == null) {
                feedbackClickListener = FeedbackClickListenerImpl()
            }
            feedbackListener = feedbackClickListener?.setValue(page)
            if (accountSettingClickListener == null) {
                accountSettingClickListener = AccountSettingClickListenerImpl()
            }
            accountSettingListener = accountSettingClickListener?.setValue(page)
            if (contactClickListener == null) {
                contactClickListener = ContactClickListenerImpl()
            }
            contactListener = contactClickListener?.setValue(page)
        }
        var overTimeText: String? = null
        var viewModelUser: LiveData<*>? = null
        var user: User? = null
        var userNull = false
        var avatarUrl: String? = null
        var status = false
        var notVip = false
        if ((oldDirtyFlags and 0xdL) != 0L) {
            if ((oldDirtyFlags and 0xcL) != 0L) {
                // With a null view model the safe call yields null, and string concatenation
                // embeds the word null between the parentheses.
                overTimeText = "(" + viewModel?.vipExpireDate() + ")\u5230\u671f"
            }
            if (viewModel != null) {
                viewModelUser = viewModel.oUser
            }
            // Re-registering slot 0 moves observation to the current view model's LiveData; a null
            // value drops the observation.
            this.updateLiveDataRegistration(0, viewModelUser)
            if (viewModelUser != null) {
                user = viewModelUser.value as User?
            }
            // The 0x20 and 0x10 bits record on the local copy only which branch the user took, and
            // they steer the nickname steps below.
            userNull = user == null
            if (userNull) {
                oldDirtyFlags = oldDirtyFlags or 0x20L
            }
            else {
                oldDirtyFlags = oldDirtyFlags or 0x10L
            }
            if (user != null) {
                avatarUrl = user.avatarUrl
                status = user.mStatus
            }
            notVip = !status
        }
        var nickName: String? = null
        var nickNameNull = false
        // This runs only for a non-null user and repeats the LiveData lookup to read the nickname,
        // marking 0x80 when it is missing and 0x40 when present.
        if ((oldDirtyFlags and 0x10L) != 0L) {
            if (viewModel != null) {
                viewModelUser = viewModel.oUser
            }
            this.updateLiveDataRegistration(0, viewModelUser)
            if (viewModelUser != null) {
                user = viewModelUser.value as User?
            }
            if (user != null) {
                nickName = user.nickName
            }
            nickNameNull = nickName == null
            if (nickNameNull) {
                oldDirtyFlags = oldDirtyFlags or 0x80L
            }
            else {
                oldDirtyFlags = oldDirtyFlags or 0x40L
            }
        }
        // The username is read only as a fallback for a missing nickname on a non-null user.
        val username = if ((oldDirtyFlags and 0x80L) != 0L && user != null) user.username else null
        if ((oldDirtyFlags and 0x10L) != 0L) {
            if (nickNameNull) {
                nickName = username
            }
        }
        else {
            nickName = null
        }
        // For a null user the text becomes a fixed prompt string instead of any name, so the login
        // button always shows text whenever this block's bits are set.
        if ((oldDirtyFlags and 0xdL) != 0L) {
            if (userNull) {
                nickName = "\u7acb\u5373\u767b\u5f55"
            }
        }
        else {
            nickName = null
        }
        if ((oldDirtyFlags and 0xdL) != 0L) {
            TextBindingAdapter.setTextAndCursorToEnd(btnLogin, nickName)
            // notVip drives both the open-VIP button and the VIP icon, while status drives the
            // expiry text. For a null user status stays false, so the two VIP views show and the
            // expiry text hides.
            BindingAdapters.bindVisible(btnOpenVip, notVip)
            BindingAdapters.bindImageUrl(
                imgUserLogo,
                avatarUrl,
                AppCompatResources.getDrawable(imgUserLogo.context, 2131231268),
                null
            )
            BindingAdapters.bindVisible(vipIcon, notVip)
            BindingAdapters.bindVisible(tvOverTime, status)
        }
        // Only a full invalidate reaches this block, so later changes to UserStateUtil.isVip() do
        // not update these enabled states until invalidateAll runs again.
        if ((oldDirtyFlags and 0x8L) != 0L) {
            BindingAdapters.bindClick(btnOpenVip, vipClickCallback)
            BindingAdapters.bindEnabled(userInfoLayout, UserStateUtil.isVip())
            BindingAdapters.bindClick(userInfoLayout, loginClickCallback)
            BindingAdapters.bindEnabled(accountSettingView, UserStateUtil.isVip())
        }
        if ((oldDirtyFlags and 0xaL) != 0L) {
            BindingAdapters.bindClick(policyView, policyListener)
            BindingAdapters.bindClick(feedbackView, feedbackListener)
            BindingAdapters.bindClick(contactView, contactListener)
            BindingAdapters.bindClick(accountSettingView, accountSettingListener)
            BindingAdapters.bindClick(updateLayout, updateListener)
            BindingAdapters.bindClick(agreementView, agreementListener)
        }
        // Bits 4 and 8 produce the expiry text, so a user LiveData change alone (bit 1) leaves it
        // as it was.
        if ((oldDirtyFlags and 0xcL) != 0L) {
            TextBindingAdapter.setTextAndCursorToEnd(tvOverTime, overTimeText)
        }
    }
    companion object {
        /**
         * No included layouts are mapped for this binding.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null

        /**
         * One view id is mapped to slot 13, the slot the constructor casts to a TextView for the
         * base class.
         */
        private val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(2131363604, 13)
        }
    }
    /**
     * Each listener class follows the same pattern: setValue stores the page and returns null for
     * a null page, so bindClick gets no listener rather than one with nothing to call.
     */
    class AgreementClickListenerImpl : View.OnClickListener {
        private var value: MineFragment? = null
        fun setValue(value: MineFragment?): AgreementClickListenerImpl? {
            this.value = value
            return if (value == null) null else this
        }
        /**
         * The non-null assertion leans on executeBindings binding this instance only after
         * setValue received a non-null page.
         */
        override fun onClick(arg0: View) {
            val value = this.value!!
            WebPageFragment.Companion.start(value, AgreementUrls.userAgreementUrl, "\u7528\u6237\u534f\u8bae")
        }
    }
    class AccountSettingClickListenerImpl : View.OnClickListener {
        private var value: MineFragment? = null
        fun setValue(value: MineFragment?): AccountSettingClickListenerImpl? {
            this.value = value
            return if (value == null) null else this
        }
        override fun onClick(arg0: View) {
            value!!.onAccountSettingClick(arg0)
        }
    }
    class ContactClickListenerImpl : View.OnClickListener {
        private var value: MineFragment? = null
        fun setValue(value: MineFragment?): ContactClickListenerImpl? {
            this.value = value
            return if (value == null) null else this
        }
        override fun onClick(arg0: View) {
            value!!.onContactClick(arg0)
        }
    }
    class FeedbackClickListenerImpl : View.OnClickListener {
        private var value: MineFragment? = null
        /**
         * executeBindings reuses one instance per binding, so a later setValue replaces the page
         * that every future click uses.
         */
        fun setValue(value: MineFragment?): FeedbackClickListenerImpl? {
            this.value = value
            return if (value == null) null else this
        }
        override fun onClick(arg0: View) {
            val value = this.value!!
            // Unlike the agreement and policy listeners, which open a WebPageFragment, this one
            // starts FeedbackFragment through a FragmentLauncher built on the page.
            FragmentLauncher(value).startActivity(FeedbackFragment::class.java)
        }
    }
    class PolicyClickListenerImpl : View.OnClickListener {
        private var value: MineFragment? = null
        fun setValue(value: MineFragment?): PolicyClickListenerImpl? {
            this.value = value
            return if (value == null) null else this
        }
        override fun onClick(arg0: View) {
            val value = this.value!!
            WebPageFragment.Companion.start(value, AgreementUrls.privacyPolicyUrl, "\u9690\u79c1\u653f\u7b56")
        }
    }
    class UpdateClickListenerImpl : View.OnClickListener {
        private var value: MineFragment? = null
        fun setValue(value: MineFragment?): UpdateClickListenerImpl? {
            this.value = value
            return if (value == null) null else this
        }
        override fun onClick(arg0: View) {
            value!!.onUpdateClick(arg0)
        }
    }
}
