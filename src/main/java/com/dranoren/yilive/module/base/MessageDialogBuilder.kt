package com.dranoren.yilive.module.base

import android.content.Context
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

/**
 * QMUI's message dialog builder with its context, title, message and actions read and set as
 * properties.
 */
class MessageDialogBuilder(context: Context) : QMUIDialog.MessageDialogBuilder(context) {

    val context: Context get() = baseContext

    var title: String?
        get() = mTitle
        /**
         * The JVM name keeps this setter apart from the builder's own setTitle.
         */
        @JvmName("assignTitle") set(value) { setTitle(value) }

    var message: CharSequence?
        get() = mMessage
        /**
         * Same for the builder's own setMessage.
         */
        @JvmName("assignMessage") set(value) { setMessage(value) }

    /**
     * The builder's own list, so adding to it adds an action to the dialog.
     */
    val actions: MutableList<QMUIDialogAction> get() = mActions
}
