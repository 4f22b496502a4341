/*
 * Replaces the data-binding "android:text" setter. It delegates to the standard
 * TextViewBindingAdapter setter, and for an EditText it then moves the cursor to the end of the
 * new text.
 */
package com.dranoren.yilive.util

import android.widget.EditText
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter

object TextBindingAdapter {

    @JvmStatic
    @BindingAdapter("android:text")
    fun setTextAndCursorToEnd(view: TextView, text: CharSequence?) {
        TextViewBindingAdapter.setText(view, text)
        if (view is EditText) {
            view.setSelection(view.length())
        }
    }
}
