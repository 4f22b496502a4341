package com.welsalia.base.arch.list

import androidx.lifecycle.lifecycleScope
import com.dranoren.yilive.module.work.WorkListFragment
import com.dranoren.yilive.module.work.loadPictures
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import kotlinx.coroutines.launch
import java.io.File

/**
 * The "delete" action of the works list's confirm dialog: deletes the selected files, leaves
 * selection mode, closes the dialog and lists the folder again.
 */
class DeleteActionListener(private val fragment: WorkListFragment) : QMUIDialogAction.ActionListener {
    override fun onClick(dialog: QMUIDialog, index: Int) {
        // Delete results are ignored; a file that could not be deleted shows again after the
        // reload.
        fragment.selectedItems.forEach { File(it).delete() }
        // Cleared only after the loop above, which reads it.
        fragment.selectedItems.clear()
        fragment.selectionMode.value = false
        dialog.dismiss()
        // The reload runs in the fragment's lifecycle scope and is cancelled if the fragment is
        // destroyed.
        fragment.lifecycleScope.launch { fragment.loadPictures() }
    }
}
