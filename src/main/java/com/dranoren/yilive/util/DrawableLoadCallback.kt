package com.dranoren.yilive.util

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** Glide target of a picked sticker: the loaded image goes to [selectCallBack]. */
class DrawableLoadCallback(private val selectCallBack: DrawableSelectCallback) : CustomTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        selectCallBack(resource)
    }

    /**
     * Nothing is kept here to release; the drawable is only handed on.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
}
