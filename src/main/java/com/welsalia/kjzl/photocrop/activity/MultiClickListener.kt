/*
 * Routes a click by index to one of five targets. These are a VIP-gated crop action, closing the
 * activity behind a search ad web page, dismissing a dialog, leaving the line panel on the video
 * image screen, and stepping a page counter. Each branch casts target to the type it expects, so a
 * mismatched index and target throws ClassCastException.
 */
package com.welsalia.kjzl.photocrop.activity

import android.app.Activity
import android.view.View
import androidx.core.view.isVisible
import com.welsalia.common.CommonHelper
import com.welsalia.searchad.page.SearchAdWebPageFragment
import com.dranoren.yilive.module.gifimages.VideoImageActivity
import com.rainy.dialog.CommonBindDialog
import counter.PageCounter
import callback.CropCallbacks
import log.IntentLogger

// 根据 index 分发到不同页面的点击逻辑
class MultiClickListener(
    private val target: Any,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> {
                (target as CropActivity).run {
                    // 未登录先走登录，已登录且是会员直接执行，否则走购买会员
                    if (CommonHelper.getUserInfo(requireContext()) == null) {
                        CropCallbacks.loginAction?.invoke(requireContext())
                    } else {
                        // This is the same gate as in CropDialogClickListener, but a VIP member
                        // gets finishAction(4) instead of 3.
                        if (CommonHelper.isVip(requireContext())) {
                            finishAction(4)
                        } else {
                            CropCallbacks.buyVipAction?.invoke(requireContext())
                        }
                    }
                }
            }
            1 -> {
                (target as SearchAdWebPageFragment).run {
                    val hostActivity = activity
                    // The fragment may be detached, leaving activity null, or its activity may
                    // already be finishing. In either case only a log line is written and no
                    // result is set.
                    if (hostActivity != null && !hostActivity.isFinishing) {
                        hostActivity.setResult(Activity.RESULT_CANCELED)
                        hostActivity.finish()
                    } else {
                        IntentLogger.log("IntentUtils activity is null or is finishing")
                    }
                }
            }
            2 -> {
                (target as CommonBindDialog<*>).run {
                    dismiss()
                }
            }
            3 -> {
                (target as VideoImageActivity).let {
                    it.mViewBinding.dialogShowLinePanel.root.isVisible = false
                    // The panel is hidden and the drawing board switches to preview mode together,
                    // so both change on one click.
                    it.mViewBinding.drawBoardView.setPreviewMode(true)
                }
            }
            else -> {
                (target as PageCounter).run {
                    // 超过 35 后回到 33
                    if (++index > 35) {
                        index = 33
                    }
                    update()
                }
            }
        }
    }
}
