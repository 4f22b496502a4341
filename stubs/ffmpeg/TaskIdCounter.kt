// Stands in for mobile-ffmpeg's FFmpeg class (execution ids and argument parsing; not served by any
// registry).
package ffmpeg

import java.util.concurrent.atomic.AtomicLong

/** Hands out ffmpeg execution ids and splits command strings into arguments. */
object TaskIdCounter {
    val counter = AtomicLong(3000)

    private val argument = Regex("\"([^\"]*)\"|'([^']*)'|(\\S+)")

    /** Splits [command] at spaces; quoted parts ("a b" or 'a b') stay one argument. */
    fun parseArguments(command: String): Array<String> =
        argument.findAll(command).map { m -> m.groups[1]?.value ?: m.groups[2]?.value ?: m.value }.toList().toTypedArray()
}
