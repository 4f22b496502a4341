/*
 * Lets the user hold a finger on the preview to see originals. Pressing flags every item to show
 * its original and releasing clears the flags, each time clearing a shared cache and redrawing the
 * whole list.
 */
package com.welsalia.kjzl.photocrop.activity

import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.welsalia.kjzl.photocrop.R

import store.SelectionCache

class PreviewTouchListener(val activity: PreviewActivity) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        val checkedId = activity.checkedId.value
        var canBeChecked = true
        var adapter: RecyclerView.Adapter<*>
        if (checkedId != null) {
            val value2 = R.id.check_origin
            // While the check_origin view is the checked one, touches change nothing but are still
            // consumed.
            if (checkedId == value2) {
                canBeChecked = false
            }
        }
        // Items are flagged while the finger is down and unflagged on release
        if (canBeChecked) {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    SelectionCache.pressCache.clear()
                    for (item in activity.items) {
                        item.showOriginal = true
                    }
                    // Without an adapter the flags are still set but nothing is redrawn.
                    adapter = activity.adapter ?: return true

                }
                MotionEvent.ACTION_UP -> {
                    SelectionCache.releaseCache.clear()
                    for (item in activity.items) {
                        item.showOriginal = false
                    }
                    adapter = activity.adapter ?: return true
                }
                else -> return true
            }
            adapter.notifyDataSetChanged()
        }
        return true
    }
}
