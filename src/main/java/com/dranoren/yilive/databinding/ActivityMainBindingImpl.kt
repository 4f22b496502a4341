/*
 * Binds the main screen's views to a MainActivity page and a MainViewModel. It holds seven
 * ClickCallback objects whose numbers route clicks into _internalCallbackOnClick, and it observes
 * three LiveData values of the view model. Setters and LiveData changes OR bits into mDirtyFlags
 * and ask for a rebind; executeBindings later takes and clears those bits and refreshes only the
 * views whose bits are set. Bit 1 is the user, 2 the VIP drawable, 4 the GIF list, 8 the page, 16
 * the view model, and 32 the value invalidateAll stores. The page is read at click time, not
 * during binding.
 */
package com.dranoren.yilive.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.common.data.bean.User
import com.welsalia.common.util.UserStateUtil
import com.dranoren.yilive.module.main.MainActivity
import com.dranoren.yilive.module.main.PickImageLambda
import com.dranoren.yilive.module.main.PickPhotoLambda
import com.dranoren.yilive.module.main.PickVideoLambda
import com.dranoren.yilive.module.main.RewardAdAction
import com.dranoren.yilive.module.main.vm.MainViewModel
import com.dranoren.yilive.module.vip.VipBuyActivity
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import adapter.BindingAdapters
import callback.ClickCallback
import callback.ClickCallback.ClickCallbackListener

/**
 * Implements ClickCallbackListener itself, so each ClickCallback created in the constructor calls
 * back into this object.
 */
class ActivityMainBindingImpl : ActivityMainBinding, ClickCallbackListener {
    private val mCallback21: ClickCallback?
    private val mCallback25: ClickCallback?
    private var mDirtyFlags: Long = -1
    /**
     * These views have no property in ActivityMainBinding; each is kept from the array slot given
     * by the digit in its name.
     */
    private val mboundView0: FrameLayout
    private val mboundView3: TextView
    private val mboundView4: TextView
    private val mboundView6: ImageView
    private val mboundView9: LinearLayout
    private val mCallback22: ClickCallback?
    private val mCallback23: ClickCallback?
    private val mCallback24: ClickCallback?
    private val mCallback20: ClickCallback?
    private val mCallback26: ClickCallback?

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds)
    )

    /**
     * Receives the 15 slots filled by mapBindings, where slots 10 to 14 come from sViewsWithIds.
     * The 3 passed to super is the number of local observable fields, matching LiveData indices 0,
     * 1 and 2 in executeBindings and onFieldChange.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        3,
        bindings[7] as TextView?,
        bindings[10] as DrawerLayout?,
        bindings[8] as RecyclerView?,
        bindings[1] as QMUIRadiusImageView?,
        bindings[2] as ImageView?,
        bindings[13] as ConstraintLayout?,
        bindings[11] as VideoView?,
        bindings[14] as FrameLayout?,
        bindings[12] as RelativeLayout?,
        bindings[5] as TextView?
    ) {
        // Clears the tags that mapBindings used to locate the bound views; setRootTag then links
        // the root view to this binding.
        this.btnMore.setTag(null as Any?)
        this.imgList.setTag(null as Any?)
        this.imgUserLogo.setTag(null as Any?)
        this.ivVipLogo.setTag(null as Any?)
        val mboundView0 = bindings[0] as FrameLayout
        this.mboundView0 = mboundView0
        mboundView0.setTag(null as Any?)
        val mboundView3 = bindings[3] as TextView
        this.mboundView3 = mboundView3
        mboundView3.setTag(null as Any?)
        val mboundView4 = bindings[4] as TextView
        this.mboundView4 = mboundView4
        mboundView4.setTag(null as Any?)
        val mboundView6 = bindings[6] as ImageView
        this.mboundView6 = mboundView6
        mboundView6.setTag(null as Any?)
        val mboundView9 = bindings[9] as LinearLayout
        this.mboundView9 = mboundView9
        mboundView9.setTag(null as Any?)
        this.tvPj.setTag(null as Any?)
        setRootTag(root)
        // The second argument is the source id passed back to _internalCallbackOnClick: 1
        // imgUserLogo, 2 ivVipLogo, 3 mboundView3, 4 mboundView4, 5 tvPj, 6 btnMore, 7
        // mboundView9, as wired by bindClick in executeBindings.
        mCallback25 = ClickCallback((this as ClickCallbackListener), 6)
        mCallback23 = ClickCallback((this as ClickCallbackListener), 4)
        mCallback21 = ClickCallback((this as ClickCallbackListener), 2)
        mCallback20 = ClickCallback((this as ClickCallbackListener), 1)
        mCallback26 = ClickCallback((this as ClickCallbackListener), 7)
        mCallback24 = ClickCallback((this as ClickCallbackListener), 5)
        mCallback22 = ClickCallback((this as ClickCallbackListener), 3)
        // Sets the flags to 32 and requests a rebind, so the first pass fills every view, with
        // null model values if none are set yet.
        invalidateAll()
    }

    /**
     * Runs on a click with the number its ClickCallback was built with. Branches 1 to 6 read mPage
     * at that moment and do nothing when it is null.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        when (sourceId) {
            1 -> {
                val page = this.mPage
                if (page != null) {
                    // GravityCompat.START opens the drawer from the left edge in left-to-right
                    // layouts and from the right edge in right-to-left ones.
                    page.mViewBinding.drawerLayout.openDrawer(GravityCompat.START)
                }
            }
            2 -> {
                val page2 = this.mPage
                if (page2 != null) {
                    val defaultIndex = VipBuyActivity.DEFAULT_INDEX
                    // Starts VipBuyActivity through a FragmentLauncher built on the page.
                    FragmentLauncher(page2).startActivity(VipBuyActivity::class.java)
                }
            }
            3 -> {
                val page3 = this.mPage
                if (page3 != null) {
                    // The interstitial step runs only when UserStateUtil reports ads enabled. The
                    // storage permission request with a PickImageLambda follows in both cases.
                    if (UserStateUtil.isAdEnabled()) {
                        page3.showInterstitialIfAllowed()
                    }
                    MainActivity.requestStoragePermission(page3, PickImageLambda(page3))
                }
            }
            // Branches 4, 5 and 6 differ only in the action handed to requestStoragePermission: a
            // PickVideoLambda, a RewardAdAction or a PickPhotoLambda.
            4 -> {
                val page4 = this.mPage
                if (page4 != null) {
                    MainActivity.requestStoragePermission(page4, PickVideoLambda(page4))
                }
            }
            5 -> {
                val page5 = this.mPage
                if (page5 != null) {
                    MainActivity.requestStoragePermission(page5, RewardAdAction(page5))
                }
            }
            6 -> {
                val page6 = this.mPage
                if (page6 != null) {
                    MainActivity.requestStoragePermission(page6, PickPhotoLambda(page6))
                }
            }
            7 -> {
            }
        }
    }

    /**
     * Snapshots the flags and clears them under the lock, so a change that arrives while views are
     * updating sets fresh bits and causes another pass instead of being lost. Each mask is the
     * field's own bit plus 16 (view model replaced) and 32 (full refresh); 55 is the union of 49,
     * 50 and 52.
     */
    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        // May be null. In that case each LiveData below is registered as null and its views get
        // null or empty-list values.
        val model = this.mViewModel
        var userAvatarUrl: String? = null
        var title: Drawable? = null
        val value: Drawable?
        var imageListEmptyMGifListLiveDataValue = false
        var imageListNotEmpty = false
        // Example: a new GIF list sets only bit 4, so the flags are 4. Then 4 and 55 is nonzero
        // while 4 and 49 and 4 and 50 are zero, so only the list block runs.
        if ((dirtyFlags and 55) != 0L) {
            if ((dirtyFlags and 49) != 0L) {
                val userLiveData: MutableLiveData<User>?
                if (model != null) {
                    userLiveData = model.oUser
                } else {
                    userLiveData = null
                }
                // Registers the LiveData as local field 0, so the binding observes it and a later
                // change returns as onFieldChange(0, ...). Passing a different or null object
                // replaces the earlier registration.
                this.updateLiveDataRegistration(0, userLiveData)
                val userValue: User?
                if (userLiveData != null) {
                    userValue = userLiveData.value
                } else {
                    userValue = null
                }
                // A null model, LiveData or user leaves the URL null, and that null is still
                // passed on to bindImageUrl.
                if (userValue != null) {
                    userAvatarUrl = userValue.avatarUrl
                }
            }

            if ((dirtyFlags and 50) != 0L) {
                val title2: MutableLiveData<Drawable>?
                if (model != null) {
                    title2 = model.mVipImageLiveData
                } else {
                    title2 = null
                }
                // Local field 1; its changes come back through onChangeViewModelMVipImageLiveData.
                this.updateLiveDataRegistration(1, title2)
                if (title2 != null) {
                    title = title2.value
                }
            }

            if ((dirtyFlags and 52) != 0L) {
                val gifListLiveData: MutableLiveData<List<String>>?
                if (model != null) {
                    gifListLiveData = model.mGifListLiveData
                } else {
                    gifListLiveData = null
                }
                // Local field 2; its changes come back through onChangeViewModelMGifListLiveData.
                this.updateLiveDataRegistration(2, gifListLiveData)
                val imageList: List<String>?
                if (gifListLiveData != null) {
                    imageList = gifListLiveData.value
                } else {
                    imageList = null
                }
                // A missing list counts as empty.
                val size: Int
                if (imageList != null) {
                    size = imageList.size
                } else {
                    size = 0
                }
                // The two booleans are always opposites. A list of 3 entries gives false and true,
                // while an empty or missing list gives true and false.
                imageListEmptyMGifListLiveDataValue = size == 0
                imageListNotEmpty = size != 0
            }
        }

        // Click wiring depends only on bit 32. It runs on the first pass and after invalidateAll,
        // but not when a variable or LiveData changes, since the callbacks never change.
        if ((dirtyFlags and 32) != 0L) {
            BindingAdapters.bindClick(this.btnMore, this.mCallback25)
            BindingAdapters.bindClick(this.imgUserLogo, this.mCallback20)
            BindingAdapters.bindClick(this.ivVipLogo, this.mCallback21)
            BindingAdapters.bindClick(this.mboundView3, this.mCallback22)
            BindingAdapters.bindClick(this.mboundView4, this.mCallback23)
            BindingAdapters.bindClick(this.mboundView9, this.mCallback26)
            BindingAdapters.bindClick(this.tvPj, this.mCallback24)
        }

        // Passes true to bindVisible for imgList when the list has entries, and for mboundView9
        // when it has none.
        if ((dirtyFlags and 52) != 0L) {
            BindingAdapters.bindVisible(this.imgList, imageListNotEmpty)
            BindingAdapters.bindVisible(this.mboundView9, imageListEmptyMGifListLiveDataValue)
        }

        if ((dirtyFlags and 49) != 0L) {
            var imgUserLogo = this.imgUserLogo
            // The drawable for the fixed resource id is loaded from the image view's context on
            // every such pass and passed as the third argument.
            BindingAdapters.bindImageUrl(
                imgUserLogo,
                userAvatarUrl,
                AppCompatResources.getDrawable(imgUserLogo.context, 2131231268),
                null
            )
        }

        // A null drawable, from a missing model, LiveData or value, goes straight to
        // setImageDrawable, which clears mboundView6.
        if ((dirtyFlags and 50) != 0L) {
            value = title
            ImageViewBindingAdapter.setImageDrawable(this.mboundView6, value)
        }

    }

    /**
     * Reached through onFieldChange when the GIF list changes. It reacts only to field id 0,
     * setting bit 4 and returning true so the library schedules a rebind; any other index returns
     * false.
     */
    private fun onChangeViewModelMGifListLiveData(data: MutableLiveData<List<String>>?, index: Int): Boolean {
        if (index == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 4
                return true
            }
        } else {
            return false
        }
    }

    /**
     * Same pattern as the GIF list handler, using bit 2, which mask 50 picks up.
     */
    private fun onChangeViewModelMVipImageLiveData(data: MutableLiveData<Drawable>?, index: Int): Boolean {
        if (index == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 2
                return true
            }
        } else {
            return false
        }
    }

    /**
     * Same pattern, using bit 1, which mask 49 picks up to refresh the avatar.
     */
    private fun onChangeViewModelOUser(data: MutableLiveData<User>?, index: Int): Boolean {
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
     * True while any bit is set by a setter, a LiveData change or invalidateAll, until
     * executeBindings clears them.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != (0).toLong()) {
                return true
            }
        }

        return false
    }

    /**
     * Overwrites the flags rather than ORing them in, because 32 alone selects every branch, so
     * earlier bits add nothing.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 32
        }

        this.requestRebind()
    }

    /**
     * Routes an observed change by the local field index given to updateLiveDataRegistration: 0
     * user, 1 VIP drawable, 2 GIF list. Other indices return false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        val result: Boolean
        when (localFieldId) {
            0 -> result = this.onChangeViewModelOUser(`object` as MutableLiveData<User>?, fieldId)
            1 -> result = this.onChangeViewModelMVipImageLiveData(`object` as MutableLiveData<Drawable>?, fieldId)
            2 -> result = this.onChangeViewModelMGifListLiveData(`object` as MutableLiveData<List<String>>?, fieldId)
            else -> result = false
        }

        return result
    }

    /**
     * Sets bit 8, which no mask in executeBindings includes, because the click handlers read mPage
     * only when a click happens. The 11 sent to notifyPropertyChanged is the id that setVariable
     * maps to the page.
     */
    override fun setPage(page: MainActivity?) {
        this.mPage = page
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 8
        }

        this.notifyPropertyChanged(11)
        super.requestRebind()
    }

    /**
     * Lets generic code set variables by id: 11 goes to setPage and 16 to setViewModel. Any other
     * id returns false and changes nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var handled = true
        if (11 == variableId) {
            this.setPage(variable as MainActivity?)
        } else if (16 == variableId) {
            this.setViewModel(variable as MainViewModel?)
        } else {
            handled = false
        }

        return handled
    }

    /**
     * Bit 16 is part of every LiveData mask, so a new view model re-registers all three LiveData
     * and refreshes their views on the next pass.
     */
    override fun setViewModel(viewModel: MainViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 16
        }

        this.notifyPropertyChanged(16)
        super.requestRebind()
    }

    companion object {
        /**
         * Maps view ids to slots 10 to 14 for views that mapBindings finds by id. The constructor
         * casts slot 10 to DrawerLayout, 11 to VideoView, 12 to RelativeLayout, 13 to
         * ConstraintLayout and 14 to FrameLayout.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray()
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null

        init {
            sViewsWithIds.put(2131362295, 10)
            sViewsWithIds.put(2131363160, 11)
            sViewsWithIds.put(2131363388, 12)
            sViewsWithIds.put(2131363136, 13)
            sViewsWithIds.put(2131363231, 14)
        }
    }
}
