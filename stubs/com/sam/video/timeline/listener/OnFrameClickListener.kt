// Stands in for com.sam.video.timeline's listener.OnFrameClickListener, which no registry serves.
package com.sam.video.timeline.listener

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Taps and long presses on the frame list: override the gesture callbacks. It watches the
 * touches without taking them, so the list still scrolls.
 */
abstract class OnFrameClickListener(recyclerView: RecyclerView) :
    GestureDetector.SimpleOnGestureListener(), RecyclerView.OnItemTouchListener {

    private val detector = GestureDetector(recyclerView.context, this)

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        detector.onTouchEvent(e)
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
