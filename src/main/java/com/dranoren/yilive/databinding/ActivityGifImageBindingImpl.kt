/*
 * Binds a layout with a back button, two image views and three tab labels to a GifImageActivity
 * click listener and a GifImageViewModel. The setters and LiveData notifications OR bits into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under a lock,
 * and restyles or wires only the views those bits cover. The view model's currentPosition LiveData
 * decides which tab label looks selected, and tapping a label posts that label's index back into
 * the same LiveData, which closes the loop. Each clickable view gets a ClickCallback that carries
 * a small source id, and _internalCallbackOnClick dispatches on that id.
 */
package com.dranoren.yilive.databinding

import adapter.BindingAdapters
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import callback.ClickCallback
import com.dranoren.yilive.BR
import com.dranoren.yilive.R
import com.dranoren.yilive.module.gifimages.GifImageActivity
import com.dranoren.yilive.module.gifimages.GifSetupAction
import com.dranoren.yilive.module.gifimages.LaunchImagePickerAction
import com.dranoren.yilive.module.gifimages.LaunchImagePickerAction2
import com.dranoren.yilive.module.gifimages.LoginSuccessCallback
import com.dranoren.yilive.module.gifimages.vm.GifImageViewModel
import com.dranoren.yilive.util.ImageTypeDialogConfigurer
import com.rainy.dialog.bindDialog

/**
 * Slots 1 and 5 to 9 of the mapped view array go to the base class, and slots 0, 2, 3 and 4 are
 * kept here as mboundView fields. This class is also the listener behind every ClickCallback
 * created in init.
 */
class ActivityGifImageBindingImpl private constructor(
    component: DataBindingComponent?, root: View, bindings: Array<Any?>
) : ActivityGifImageBinding(
    component, root, 1,
    bindings[1] as ImageView,
    bindings[8] as TextView,
    bindings[5] as ImageView,
    bindings[6] as ImageView,
    bindings[9] as LinearLayout,
    bindings[7] as ConstraintLayout
), ClickCallback.ClickCallbackListener {
    /**
     * Pending-work bits: 0x1 means currentPosition changed, 0x2 the click listener was set, 0x4
     * the view model was set, and 0x8 a full rebind. The value starts with every bit set until
     * init calls invalidateAll.
     */
    private var mDirtyFlags: Long = -1L
    private val mboundView0: LinearLayout
    private val mboundView2: TextView
    private val mboundView3: TextView
    private val mboundView4: TextView
    /**
     * Callback ids set in init: 1 is the back button, 2 to 4 are the tab labels mboundView2 to
     * mboundView4, and 5 and 6 are ivOneImage and ivTwoImage.
     */
    private val mCallback15: View.OnClickListener?
    private val mCallback13: View.OnClickListener?
    private val mCallback11: View.OnClickListener?
    private val mCallback14: View.OnClickListener?
    private val mCallback12: View.OnClickListener?
    private val mCallback10: View.OnClickListener?

    constructor(component: DataBindingComponent?, root: View) : this(
        component, root, ViewDataBinding.mapBindings(component, root, 10, sIncludes, sViewsWithIds)
    )

    /**
     * Clears the tag on each bound view and links the root back to this binding. invalidateAll
     * runs last, so the first executeBindings sees bit 0x8 and attaches the click callbacks.
     */
    init {
        btnBack.setTag(null)
        ivOneImage.setTag(null)
        ivTwoImage.setTag(null)
        mboundView0 = bindings[0] as LinearLayout
        mboundView0.setTag(null)
        mboundView2 = bindings[2] as TextView
        mboundView2.setTag(null)
        mboundView3 = bindings[3] as TextView
        mboundView3.setTag(null)
        mboundView4 = bindings[4] as TextView
        mboundView4.setTag(null)
        setRootTag(root)
        mCallback15 = ClickCallback(this, 6)
        mCallback13 = ClickCallback(this, 4)
        mCallback11 = ClickCallback(this, 2)
        mCallback14 = ClickCallback(this, 5)
        mCallback12 = ClickCallback(this, 3)
        mCallback10 = ClickCallback(this, 1)
        invalidateAll()
    }

    /**
     * Replaces the pending bits with 0x8 instead of ORing into them. Because the 0xd mask includes
     * 0x8, this also forces the tab styling to be recomputed along with the click wiring.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * Returns true while any dirty bit is set, and reads the bits under the same lock the setters
     * use.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Ids 2 and 16 match the ids the two setters pass to notifyPropertyChanged. Any other id
     * changes nothing and returns false.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet: Boolean = true
        if (2 == variableId) {
            setClickListener(variable as GifImageActivity?)
        } else if (16 == variableId) {
            setViewModel(variable as GifImageViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Sets only bit 0x2, which no branch in executeBindings tests, so a new listener redraws
     * nothing. The click branches read mClickListener only when a click arrives.
     */
    override fun setClickListener(clickListener: GifImageActivity?) {
        this.mClickListener = clickListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    /**
     * Bit 0x4 is inside the 0xd mask, so a new or null view model makes the next pass re-register
     * the LiveData observer and restyle all three tabs.
     */
    override fun setViewModel(viewModel: GifImageViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(16)
        super.requestRebind()
    }

    /**
     * Local field 0 is the currentPosition LiveData that executeBindings registers. Any other id
     * is not observed here and returns false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelMSelectTabPosition(
                    `object` as MutableLiveData<Int>?, fieldId
                )
            }

            else -> return false
        }
    }

    private fun onChangeViewModelMSelectTabPosition(
        ViewModelMSelectTabPosition: MutableLiveData<Int>?, fieldId: Int
    ): Boolean {
        // Only a whole-object change notification sets bit 0x1. Any other field id is ignored and
        // reported as unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Copies mDirtyFlags and sets it to zero under the lock, so changes that arrive while the
     * views are updating set fresh bits for another pass instead of being lost.
     */
    public override fun executeBindings() {
        var viewModelMSelectTabPositionSelectedOne: Boolean = false
        var viewModelMSelectTabPositionDrawableBgIdOne: Drawable? = null
        var viewModelMSelectTabPositionSelectOne: String? = null
        var viewModelMSelectTabPositionSelectThree: String? = null
        var viewModelMSelectTabPositionDrawableBgIdThreeInt0: Drawable? = null
        var viewModelMSelectTabPositionDrawableBgIdTwo: Drawable? = null
        var viewModelMSelectTabPositionSelectedTwoInt1: Boolean = false
        var viewModelMSelectTabPositionSelectedThreeInt2: Boolean = false
        var viewModelMSelectTabPositionSelectTwoInt3: String? = null
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel: GifImageViewModel? = mViewModel

        // The 0xd mask covers a LiveData change, a view model change and a full rebind, the only
        // cases that need the tab state recomputed.
        if ((dirtyFlags and 0xdL) != 0L) {
            run {
                // localize variables for thread safety
                var viewModelMSelectTabPosition: MutableLiveData<Int>? = null
                if (viewModel != null) {
                    viewModelMSelectTabPosition = viewModel.currentPosition
                }
                // Registering under local id 0 moves the observer to the current LiveData, or
                // drops it when the view model is null. Later changes then reach case 0 of
                // onFieldChange.
                updateLiveDataRegistration(0, viewModelMSelectTabPosition)

                // safeUnbox turns a null view model or an unset value into 0, so tab mboundView2
                // shows as selected by default. For example, the value 1 sets only
                // viewModelMSelectTabPositionSelectedOne, which styles mboundView3.
                var mViewModelMSelectTabPositionInt0Int1: Int =
                    ViewDataBinding.safeUnbox(viewModelMSelectTabPosition?.value)
                viewModelMSelectTabPositionSelectedOne = mViewModelMSelectTabPositionInt0Int1 == 1
                viewModelMSelectTabPositionSelectedTwoInt1 = mViewModelMSelectTabPositionInt0Int1 == 0
                viewModelMSelectTabPositionSelectedThreeInt2 = mViewModelMSelectTabPositionInt0Int1 == 2
            }
            if ((dirtyFlags and 0xdL) != 0L) {
                if (viewModelMSelectTabPositionSelectedOne) {
                    dirtyFlags = dirtyFlags or 0x80L or 0x2000L
                } else {
                    dirtyFlags = dirtyFlags or 0x40L or 0x1000L
                }
            }
            if ((dirtyFlags and 0xdL) != 0L) {
                if (viewModelMSelectTabPositionSelectedTwoInt1) {
                    dirtyFlags = dirtyFlags or 0x20L or 0x800L
                } else {
                    dirtyFlags = dirtyFlags or 0x10L or 0x400L
                }
            }
            if ((dirtyFlags and 0xdL) != 0L) {
                if (viewModelMSelectTabPositionSelectedThreeInt2) {
                    dirtyFlags = dirtyFlags or 0x200L or 0x8000L
                } else {
                    dirtyFlags = dirtyFlags or 0x100L or 0x4000L
                }
            }
            // tab backgrounds for the selected and unselected state
            if (viewModelMSelectTabPositionSelectedOne) {
                // Each label gets one drawable when its flag is true and the other when it is
                // false. Exactly one flag is true for the values 0, 1 and 2; any other value, such
                // as 3, leaves all three labels unselected.
                viewModelMSelectTabPositionDrawableBgIdOne =
                    AppCompatResources.getDrawable(mboundView3.getContext(), 2131231721)
            } else {
                viewModelMSelectTabPositionDrawableBgIdOne =
                    AppCompatResources.getDrawable(mboundView3.getContext(), 2131231713)
            }
            if (viewModelMSelectTabPositionSelectedOne) {
                // These strings are later passed to Color.parseColor, so each one must stay in a
                // format that method accepts, or the bind pass throws.
                viewModelMSelectTabPositionSelectOne = "#560D31"
            } else {
                viewModelMSelectTabPositionSelectOne = "#969696"
            }
            if (viewModelMSelectTabPositionSelectedTwoInt1) {
                viewModelMSelectTabPositionDrawableBgIdTwo =
                    AppCompatResources.getDrawable(mboundView2.getContext(), 2131231721)
            } else {
                viewModelMSelectTabPositionDrawableBgIdTwo =
                    AppCompatResources.getDrawable(mboundView2.getContext(), 2131231713)
            }
            if (viewModelMSelectTabPositionSelectedTwoInt1) {
                viewModelMSelectTabPositionSelectTwoInt3 = "#560D31"
            } else {
                viewModelMSelectTabPositionSelectTwoInt3 = "#969696"
            }
            if (viewModelMSelectTabPositionSelectedThreeInt2) {
                viewModelMSelectTabPositionSelectThree = "#560D31"
            } else {
                viewModelMSelectTabPositionSelectThree = "#969696"
            }
            if (viewModelMSelectTabPositionSelectedThreeInt2) {
                viewModelMSelectTabPositionDrawableBgIdThreeInt0 =
                    AppCompatResources.getDrawable(mboundView4.getContext(), 2131231721)
            } else {
                viewModelMSelectTabPositionDrawableBgIdThreeInt0 =
                    AppCompatResources.getDrawable(mboundView4.getContext(), 2131231713)
            }
        }
        // Click wiring depends only on the full-rebind bit, so it runs after init and after any
        // invalidateAll. The callback objects never change after init.
        if ((0x8L and dirtyFlags) != 0L) {
            BindingAdapters.bindClick(this.btnBack, mCallback10)
            BindingAdapters.bindClick(this.ivOneImage, mCallback14)
            BindingAdapters.bindClick(this.ivTwoImage, mCallback15)
            BindingAdapters.bindClick(this.mboundView2, mCallback11)
            BindingAdapters.bindClick(this.mboundView3, mCallback12)
            BindingAdapters.bindClick(this.mboundView4, mCallback13)
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            // The background is set even when the drawable is null, which clears it, while the
            // text color is set only when its string is not null.
            if (viewModelMSelectTabPositionSelectTwoInt3 != null) {
                this.mboundView2.setTextColor(Color.parseColor(viewModelMSelectTabPositionSelectTwoInt3))
            }
            ViewBindingAdapter.setBackground(this.mboundView2, viewModelMSelectTabPositionDrawableBgIdTwo)
            if (viewModelMSelectTabPositionSelectOne != null) {
                this.mboundView3.setTextColor(Color.parseColor(viewModelMSelectTabPositionSelectOne))
            }
            ViewBindingAdapter.setBackground(this.mboundView3, viewModelMSelectTabPositionDrawableBgIdOne)
            if (viewModelMSelectTabPositionSelectThree != null) {
                this.mboundView4.setTextColor(Color.parseColor(viewModelMSelectTabPositionSelectThree))
            }
            ViewBindingAdapter.setBackground(this.mboundView4, viewModelMSelectTabPositionDrawableBgIdThreeInt0)
        }
    }

    // callback impls
    public override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?) {
        // Dispatches on the id each ClickCallback was built with. Each branch reads the listener
        // or view model at click time and does nothing when it is null.
        when (sourceId) {
            5 -> {
                // localize variables for thread safety
                val clickListenerJavaClassSettingGifSetupActionClickListenerLaunchImagePickerActionClickListener: GifImageActivity? =
                    this.mClickListener
                // clickListener != null
                val clickListenerJavaNull: Boolean =
                    (clickListenerJavaClassSettingGifSetupActionClickListenerLaunchImagePickerActionClickListener != null)
                // Shows a dialog configured by ImageTypeDialogConfigurer on the activity, with a
                // GifSetupAction and a LaunchImagePickerAction built from that same activity as
                // its two actions.
                if (clickListenerJavaNull) {

                    val allImagesCallback: GifSetupAction =
                        GifSetupAction(clickListenerJavaClassSettingGifSetupActionClickListenerLaunchImagePickerActionClickListener!!)

                    val gifCallback: LaunchImagePickerAction =
                        LaunchImagePickerAction(clickListenerJavaClassSettingGifSetupActionClickListenerLaunchImagePickerActionClickListener)

                    bindDialog(ImageTypeDialogConfigurer(allImagesCallback, gifCallback)).show(
                        clickListenerJavaClassSettingGifSetupActionClickListenerLaunchImagePickerActionClickListener
                    )
                }
            }

            6 -> {
                // localize variables for thread safety
                val clickListenerJavaClassLoginSuccessCallbackClickListenerLaunchImagePickerAction2ClickListener: GifImageActivity? =
                    this.mClickListener
                // clickListener != null
                val clickListenerJavaNull: Boolean =
                    (clickListenerJavaClassLoginSuccessCallbackClickListenerLaunchImagePickerAction2ClickListener != null)
                // Shows the same kind of dialog as id 5, but with LoginSuccessCallback and
                // LaunchImagePickerAction2 as its two actions.
                if (clickListenerJavaNull) {

                    val allImagesCallback: LoginSuccessCallback =
                        LoginSuccessCallback(clickListenerJavaClassLoginSuccessCallbackClickListenerLaunchImagePickerAction2ClickListener!!)

                    val gifCallback: LaunchImagePickerAction2 =
                        LaunchImagePickerAction2(clickListenerJavaClassLoginSuccessCallbackClickListenerLaunchImagePickerAction2ClickListener)

                    bindDialog(ImageTypeDialogConfigurer(allImagesCallback, gifCallback)).show(
                        clickListenerJavaClassLoginSuccessCallbackClickListenerLaunchImagePickerAction2ClickListener
                    )
                }
            }

            1 -> {
                // localize variables for thread safety
                // clickListener
                val clickListener: GifImageActivity? = this.mClickListener
                // clickListener != null
                val clickListenerJavaNull: Boolean = (clickListener != null)
                // Back button: finishes the activity.
                if (clickListenerJavaNull) {
                    // clickListener.finish()
                    clickListener!!.finish()
                }
            }

            2 -> {
                // localize variables for thread safety
                val viewModel: GifImageViewModel? = this.mViewModel
                // viewModel != null
                val viewModelJavaNull: Boolean = (viewModel != null)
                // Label mboundView2 posts 0. postValue delivers on the main thread later, so the
                // restyle comes on a later executeBindings, after the observer sets bit 0x1.
                if (viewModelJavaNull) {
                    // viewModelMSelectTabPosition value
                    var viewModelMSelectTabPosition: MutableLiveData<Int> = viewModel!!.currentPosition
                    viewModelMSelectTabPosition.postValue(0)
                }
            }

            3 -> {
                // localize variables for thread safety
                val viewModel: GifImageViewModel? = this.mViewModel
                // viewModel != null
                val viewModelJavaNull: Boolean = (viewModel != null)
                // Label mboundView3 posts 1, which matches the flag that styles it in
                // executeBindings.
                if (viewModelJavaNull) {
                    // viewModelMSelectTabPosition value
                    var viewModelMSelectTabPosition: MutableLiveData<Int> = viewModel!!.currentPosition
                    viewModelMSelectTabPosition.postValue(1)
                }
            }

            4 -> {
                // localize variables for thread safety
                val viewModel: GifImageViewModel? = this.mViewModel
                // viewModel != null
                val viewModelJavaNull: Boolean = (viewModel != null)
                // Label mboundView4 posts 2, which matches the flag that styles it in
                // executeBindings.
                if (viewModelJavaNull) {
                    // viewModelMSelectTabPosition value
                    var viewModelMSelectTabPosition: MutableLiveData<Int> = viewModel!!.currentPosition
                    viewModelMSelectTabPosition.postValue(2)
                }
            }
        }
    }

    /**
     * sIncludes is null because the layout includes nothing. sViewsWithIds fixes the array slots
     * for three views found by id: rg goes to 7, iv_step to 8 and ll_select to 9, which matches
     * the casts in the primary constructor.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray
        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.rg, 7)
            sViewsWithIds.put(R.id.iv_step, 8)
            sViewsWithIds.put(R.id.ll_select, 9)
        }
    }
}
