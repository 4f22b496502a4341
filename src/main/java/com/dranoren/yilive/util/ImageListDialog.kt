package com.dranoren.yilive.util

import androidx.fragment.app.FragmentActivity
import com.dranoren.yilive.data.bean.ResourceManageBean
import com.rainy.dialog.bindDialog

/**
 * Shows the sheet listing [datas] over [context]; the image of the one picked goes to
 * [selectCallBack].
 */
internal fun showImageListDialog(
    context: FragmentActivity,
    datas: List<ResourceManageBean>,
    selectCallBack: DrawableSelectCallback,
) {
    // ImageListDialogSetup fills the sheet and handles the pick; show attaches it to the activity.
    bindDialog(ImageListDialogSetup(datas, selectCallBack)).show(context)
}
