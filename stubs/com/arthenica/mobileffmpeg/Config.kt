// Stands in for mobile-ffmpeg's com.arthenica.mobileffmpeg.Config (not served by any registry):
// runs Debian's ffmpeg program instead of the bundled native library.
package com.arthenica.mobileffmpeg

import progress.ProgressEvent
import progress.ProgressListener
import java.io.File

/** Runs ffmpeg commands and reports their progress to the listener set in [progressListener]. */
object Config {
    /** Path of the ffmpeg program; the `ffmpeg.path` system property overrides the default. */
    var ffmpegPath: String = System.getProperty("ffmpeg.path", "/usr/bin/ffmpeg")

    /** Progress listener of the running commands (mobile-ffmpeg's statistics callback). */
    @JvmField
    var progressListener: ProgressListener? = null

    private val time = Regex("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)")

    /** Runs [arguments] synchronously and returns ffmpeg's exit code. */
    fun ffmpegExecute(executionId: Long, arguments: Array<String>): Int = execute(arguments).first

    /** Runs [arguments]; returns the exit code and the program's output (stderr and stdout). */
    fun execute(arguments: Array<String>): Pair<Int, String> {
        val process = ProcessBuilder(listOf(ffmpegPath) + arguments)
            .redirectErrorStream(true)
            .redirectInput(File("/dev/null"))
            .start()
        val output = StringBuilder()
        val line = StringBuilder()
        process.inputStream.bufferedReader().use { reader ->
            while (true) {
                val c = reader.read()
                if (c == -1 || c == '\r'.code || c == '\n'.code) {
                    // ffmpeg ends each progress line with '\r': "frame= 10 ... time=00:00:01.00 ..."
                    time.find(line)?.destructured?.let { (h, m, s) ->
                        val ms = (h.toLong() * 3600 + m.toLong() * 60) * 1000 + (s.toDouble() * 1000).toLong()
                        progressListener?.onProgress(ProgressEvent(ms))
                    }
                    output.append(line).append('\n')
                    line.setLength(0)
                    if (c == -1) break
                } else {
                    line.append(c.toChar())
                }
            }
        }
        return process.waitFor() to output.toString()
    }
}
