package callback

import android.view.View

/**
 * Click listener a binding class makes for each click expression of its layout: a click is
 * handed to the binding's listener with the source id this callback was made with.
 */
class ClickCallback(
    private val listener: ClickCallbackListener,
    private val sourceId: Int
) : View.OnClickListener {

    /**
     * One listener class serves every clickable view of a layout; only sourceId tells the clicks
     * apart. view is passed on unchanged, null included.
     */
    override fun onClick(view: View?) {
        listener._internalCallbackOnClick(sourceId, view)
    }

    /**
     * Implemented by a binding class; the source id tells which of its views was clicked.
     */
    interface ClickCallbackListener {
        fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?)
    }
}
