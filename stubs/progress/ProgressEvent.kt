// Stands in for mobile-ffmpeg's Statistics (not served by any registry).
package progress

/** One progress report of ffmpeg: [currentLength] is the output time written so far, in milliseconds. */
class ProgressEvent(val currentLength: Long)
