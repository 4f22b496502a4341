package com.dranoren.yilive.module.gifimages

/** Progress of a video's GIF export: the finished fraction (0 to 1). */
typealias ExportProgressCallback = (Float) -> Unit

/** Called when a video's GIF export has written the GIF, with the GIF's path. */
typealias ExportDoneCallback = (String) -> Unit

/** Called when a video's GIF export fails (ffmpeg ends with an error). */
typealias ExportErrorCallback = () -> Unit
