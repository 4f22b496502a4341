/*
 * Gets the app's external pictures directory, creating it if absent, and submits each file's full
 * path to the fragment's adapter. If the directory is empty, selection mode is turned off, and the
 * empty view is shown only when the list is empty.
 */
package com.dranoren.yilive.module.work

import android.content.Context
import android.os.Environment
import androidx.core.view.isVisible
import org.koin.core.context.GlobalContext
import java.io.File

suspend fun WorkListFragment.loadPictures() {
    val directory = GlobalContext.get().koin.get<Context>()
        .getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
    if (!directory.exists()) {
        directory.mkdir()
    }

    val files = listFiles(directory)
    // If listing fails, the null result leaves the adapter, the selection mode and the empty view
    // unchanged.
    files?.let {
        val imagePaths = it.map { fileName -> File(directory, fileName).toString() }
        adapter.submitList(imagePaths)

        // 如果没有图片，调整选择模式
        if (it.isEmpty()) {
            selectionMode.value = false
        }

        // 调整空视图的可见性
        mViewBinding.workListEmpty.isVisible = it.isEmpty()
    }
}
