/*
 * Lists the entry names of a directory on the IO dispatcher, returning null when File.list cannot
 * read it.
 */
package com.dranoren.yilive.module.work

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun listFiles(path: File): Array<String>? {
    return withContext(Dispatchers.IO) {
        path.list()
    }
}
