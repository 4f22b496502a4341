/*
 * Stores each clicked view's id as the preview activity's current checkedId.
 */
package com.welsalia.kjzl.photocrop.activity

import android.view.View

class CheckClickListener(val activity: PreviewActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.checkedId.value = view.id
    }
}
