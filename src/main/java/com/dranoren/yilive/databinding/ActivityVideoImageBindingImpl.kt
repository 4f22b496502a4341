/*
 * Connects the video-to-GIF page's four tool buttons to click callbacks and keeps the included
 * drawing panel binding in step with this one. Construction maps twenty slots, registers the panel
 * as contained and calls invalidateAll, which invalidates the panel too and schedules
 * executeBindings. Each pass attaches the tool listeners when the full-rebind bit is set, then
 * runs the panel's pending bindings. A click forwards its source id to the page read from
 * mClickListener at that moment.
 */
package com.dranoren.yilive.databinding

import adapter.BindingAdapters
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import callback.ClickCallback
import com.dranoren.yilive.BR
import com.dranoren.yilive.R
import com.dranoren.yilive.module.gifimages.VideoImageActivity
import com.dranoren.yilive.module.gifimages.vm.VideoImageViewModel
import com.google.android.exoplayer2.ui.PlayerView
import com.sam.video.timeline.widget.RulerView
import com.sam.video.timeline.widget.SelectAreaView
import com.sam.video.timeline.widget.TagLineView
import com.sam.video.timeline.widget.VideoFrameRecyclerView
import com.sam.video.timeline.widget.ZoomFrameLayout
import com.welsalia.sticker.StickerView
import drawboard.DrawBoardView

/**
 * Binds the video-to-GIF page: the four tool buttons call the page's onToolClick (0 stickers,
 * 2 text watermark, 3 drawing board, 4 play speed), and the drawing panel is the included
 * binding. Dirty bits: 1 click listener, 2 view model, 4 full rebind.
 */
class ActivityVideoImageBindingImpl private constructor(
    component: DataBindingComponent?, root: View, bindings: Array<Any?>
) : ActivityVideoImageBinding(
    component, root, 0,
    bindings[6] as ImageView,
    bindings[12] as ImageView,
    bindings[7] as TextView,
    bindings[0] as ConstraintLayout,
    bindings[8] as ConstraintLayout,
    bindings[5] as DialogShowLinePanelBinding,
    bindings[10] as DrawBoardView,
    bindings[14] as ImageView,
    bindings[9] as PlayerView,
    bindings[16] as RulerView,
    bindings[17] as VideoFrameRecyclerView,
    bindings[19] as SelectAreaView,
    bindings[11] as StickerView,
    bindings[18] as TagLineView,
    bindings[13] as TextView,
    bindings[15] as ZoomFrameLayout
), ClickCallback.ClickCallbackListener {
    /**
     * Starts with every bit set; init replaces it with 4 through invalidateAll.
     */
    private var mDirtyFlags: Long = -1L
    /**
     * Slots 1 to 4 are the tool buttons, found by binding tag rather than by id.
     */
    private val toolViews: List<View> = (1..4).map { bindings[it] as View }
    /**
     * Callback i+1 belongs to toolViews[i]: the third button, at index 2, reports source 3 and so
     * calls onToolClick(3).
     */
    private val toolCallbacks: List<View.OnClickListener> = (1..4).map { ClickCallback(this, it) }

    constructor(component: DataBindingComponent?, root: View) : this(
        component, root, ViewDataBinding.mapBindings(component, root, 20, sIncludes, sViewsWithIds)
    )

    init {
        clRoot.setTag(null)
        toolViews.forEach { it.setTag(null) }
        // Makes this binding the panel's parent, so the panel's rebind requests are handed up to
        // it.
        setContainedBinding(dialogShowLinePanel)
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        // Invalidating the panel here makes a full rebind refresh the included layout as well.
        dialogShowLinePanel.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true
        }
        // The panel's pending work counts too, since it is bound only during this binding's
        // passes.
        return dialogShowLinePanel.hasPendingBindings()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.clickListener -> setClickListener(variable as VideoImageActivity?)
            BR.viewModel -> setViewModel(variable as VideoImageViewModel?)
            else -> return false
        }
        return true
    }

    override fun setClickListener(clickListener: VideoImageActivity?) {
        this.mClickListener = clickListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(BR.clickListener)
        super.requestRebind()
    }

    override fun setViewModel(viewModel: VideoImageViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        dialogShowLinePanel.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * There are no observed fields (localFieldCount is 0), so no field change ever asks for a
     * rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // Only the full-rebind bit attaches listeners. A pass triggered by setClickListener (1) or
        // setViewModel (2) alone changes nothing here apart from the panel step below.
        if ((dirtyFlags and 4L) != 0L) {
            toolViews.forEachIndexed { i, view -> BindingAdapters.bindClick(view, toolCallbacks[i]) }
        }
        // Runs on every pass, whatever the flags, so the panel's pending bindings are executed
        // together with this one.
        executeBindingsOn(dialogShowLinePanel)
    }

    /** Source ids 1 to 4 are the tool buttons; nothing happens while no page is set. */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?) {
        val page = mClickListener ?: return
        when (sourceId) {
            1 -> page.onToolClick(0)
            2 -> page.onToolClick(2)
            3 -> page.onToolClick(3)
            4 -> page.onToolClick(4)
        }
    }

    companion object {
        /** The drawing panel is included under the root, in slot 5. */
        private val sIncludes = ViewDataBinding.IncludedLayouts(20).apply {
            // The arrays pair by position: the tag name, slot 5 and the panel's layout id describe
            // the one include.
            setIncludes(0, arrayOf("dialog_show_line_panel"), intArrayOf(5), intArrayOf(R.layout.dialog_show_line_panel))
        }
        /**
         * Ids mapped to slots 6 to 19; the constructor casts each of these slots to its view type.
         */
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.btn_back, 6)
            put(R.id.btn_save, 7)
            put(R.id.cl_sticker_view, 8)
            put(R.id.mVideoView, 9)
            put(R.id.draw_board_view, 10)
            put(R.id.sticker_view, 11)
            put(R.id.btn_play, 12)
            put(R.id.tv_trimmed, 13)
            put(R.id.iv_remove, 14)
            put(R.id.zoom_frame_layout, 15)
            put(R.id.ruler_view, 16)
            put(R.id.rv_frame, 17)
            put(R.id.tag_view, 18)
            put(R.id.select_area_view, 19)
        }
    }
}
