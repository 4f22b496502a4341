/*
 * Keeps the drawing panel's size bar and its selected paint in step, in both directions. Setting
 * the paint field, or putting a new paint into it, sets a dirty bit and asks for a rebind.
 * executeBindings then copies the paint's size into the bar, and on a full rebind it also attaches
 * the listener that writes the user's moves back into the paint. Dirty bits change only under the
 * instance lock.
 */
package com.dranoren.yilive.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dranoren.yilive.BR
import com.dranoren.yilive.R
import paint.DrawPaint

/**
 * Binds the drawing panel: the size bar shows the selected paint's size and a move of the bar by
 * the user sets it. Dirty bits: 1 paint field changed, 2 paint field replaced, 4 full rebind.
 */
class DialogShowLinePanelBindingImpl private constructor(
    component: DataBindingComponent?, root: View, bindings: Array<Any?>
) : DialogShowLinePanelBinding(
    component, root, 1,
    bindings[1] as TextView,
    bindings[2] as ImageView,
    bindings[3] as ImageView,
    bindings[4] as TextView,
    bindings[5] as ImageView,
    bindings[6] as LinearLayout,
    bindings[7] as RecyclerView,
    bindings[8] as SeekBar
) {
    /**
     * Starts with every bit set; the init block then replaces it with 4 through invalidateAll.
     */
    private var mDirtyFlags: Long = -1L

    /** Writes the user's size back into the paint bound when the bar moves. */
    private val sizeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // fromUser is false when executeBindings sets the progress, so a bound size is never
            // written back onto itself. A move is dropped if the field or the paint is null.
            if (fromUser) mSelectDrawPaint?.get()?.size?.set(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}

        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    }

    constructor(component: DataBindingComponent?, root: View) : this(
        component, root, ViewDataBinding.mapBindings(component, root, 9, null, sViewsWithIds)
    )

    /**
     * Kotlin initialises the properties above in declaration order before this block runs, so
     * sizeListener already exists when invalidateAll leads to the first bind.
     */
    init {
        (bindings[0] as View).setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: executeBindings tests the mask 7, so bit 4 alone also
            // brings the refresh that bits 1 and 2 would ask for.
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != BR.selectDrawPaint) return false
        @Suppress("UNCHECKED_CAST")
        setSelectDrawPaint(variable as ObservableField<DrawPaint>?)
        return true
    }

    override fun setSelectDrawPaint(selectDrawPaint: ObservableField<DrawPaint>?) {
        // Slot 0 observes the field, so a new paint set into it rebinds the bar as well.
        updateRegistration(0, selectDrawPaint)
        this.mSelectDrawPaint = selectDrawPaint
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(BR.selectDrawPaint)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // ObservableField.set reports BR._all, so only a new paint placed in the field observed at
        // slot 0 sets bit 1.
        if (localFieldId != 0 || fieldId != BR._all) return false
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        return true
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            // Reads and clears the flags under the lock, so a change that arrives during this pass
            // sets a fresh bit for the next pass.
            mDirtyFlags = 0L
        }
        // Example: after setSelectDrawPaint alone the flags are 2. Then 2 and 4 is 0, so the
        // listener is not attached again, while 2 and 7 is 2, so the bar is refreshed.
        if ((dirtyFlags and 4L) != 0L) {
            sbSize.setOnSeekBarChangeListener(sizeListener)
        }
        if ((dirtyFlags and 7L) != 0L) {
            val paint = mSelectDrawPaint?.get()
            // If the field or the paint is null, the bar keeps its last progress.
            if (paint != null) sbSize.progress = paint.size.get()
        }
    }

    companion object {
        /**
         * Slot numbers must match the casts in the private constructor; for example, sb_size at 8
         * becomes the SeekBar. A mismatch fails with ClassCastException.
         */
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.btn_cancel, 1)
            put(R.id.btn_rubber, 2)
            put(R.id.btn_sepan, 3)
            put(R.id.btn_submit, 4)
            put(R.id.iv_color_pane, 5)
            put(R.id.ll_select_color, 6)
            put(R.id.mListHorizontal, 7)
            put(R.id.sb_size, 8)
        }
    }
}
