/*
 * Wires the detail page's three tappable views to click callbacks and routes each click, by its
 * source id, to the page held in mClickListener. Construction maps five slots, clears the views'
 * binding tags and calls invalidateAll, which schedules executeBindings to attach the listeners.
 * The setters and executeBindings share the dirty flags under the object's lock. The page is read
 * only at click time, so it may be set or replaced before or after the first pass.
 */
package com.dranoren.yilive.databinding

import adapter.BindingAdapters
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import callback.ClickCallback
import com.dranoren.yilive.BR
import com.dranoren.yilive.R
import com.dranoren.yilive.module.gifimages.PhotoDetailActivity

/**
 * Binds the photo detail page: back finishes it, share runs its ShareAction and delete its
 * StoragePermissionAction (delete behind the storage permission). Dirty bits: 1 click listener,
 * 2 full rebind.
 */
class ActivityPhotoDetailBindingImpl private constructor(
    component: DataBindingComponent?, root: View, bindings: Array<Any?>
) : ActivityPhotoDetailBinding(component, root, 0, bindings[4] as ImageView, bindings[0] as RelativeLayout),
    ClickCallback.ClickCallbackListener {
    /**
     * Starts with every bit set; the init block replaces it with 2 through invalidateAll before
     * any pass runs.
     */
    private var mDirtyFlags: Long = -1L
    /**
     * Slots 1 to 3 are views found by their binding tags rather than by id; slot 0 is the root and
     * slot 4 is iv_photo.
     */
    private val mboundView1: ImageView = bindings[1] as ImageView
    private val mboundView2: TextView = bindings[2] as TextView
    private val mboundView3: TextView = bindings[3] as TextView
    /**
     * Made once and reused, so each rebind attaches the same listener objects; the number is the
     * source id each click reports.
     */
    private val mCallback1: View.OnClickListener = ClickCallback(this, 1)
    private val mCallback2: View.OnClickListener = ClickCallback(this, 2)
    private val mCallback3: View.OnClickListener = ClickCallback(this, 3)

    constructor(component: DataBindingComponent?, root: View) : this(
        component, root, ViewDataBinding.mapBindings(component, root, 5, null, sViewsWithIds)
    )

    init {
        rlRoot.setTag(null)
        mboundView1.setTag(null)
        mboundView2.setTag(null)
        mboundView3.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != BR.clickListener) return false
        setClickListener(variable as PhotoDetailActivity?)
        return true
    }

    /** The callbacks read the page when clicked, so a new page needs no view update. */
    override fun setClickListener(clickListener: PhotoDetailActivity?) {
        this.mClickListener = clickListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(BR.clickListener)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        val dirtyFlags: Long
        // Flags are copied and cleared in one locked step. A setter that runs during the pass then
        // marks a fresh bit and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // Only the full-rebind bit attaches listeners; a pass caused by setClickListener alone
        // (flags 1) binds nothing.
        if ((dirtyFlags and 2L) != 0L) {
            BindingAdapters.bindClick(mboundView1, mCallback1)
            BindingAdapters.bindClick(mboundView2, mCallback2)
            BindingAdapters.bindClick(mboundView3, mCallback3)
        }
    }

    /** 1 back, 2 share, 3 delete; nothing happens while no page is set. */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?) {
        val page = mClickListener ?: return
        when (sourceId) {
            1 -> page.finish()
            2 -> PhotoDetailActivity.ShareAction(page).invoke()
            3 -> PhotoDetailActivity.StoragePermissionAction(page).invoke()
        }
    }

    companion object {
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.iv_photo, 4)
        }
    }
}
