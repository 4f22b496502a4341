// Stands in for the timeline library's video clip bean (`timeline.SelectRange`), which no registry serves.
package timeline

/**
 * One video clip on the timeline: the file, its full length, and the part of it that is kept
 * ([startTime] to [endTime], in ms of the file). Its length on the timeline is endTime - startTime.
 */
data class SelectRange(
    val id: String,
    val path: String,
    /** Length of the whole file, ms: the end of the kept part never passes it. */
    val originalDuration: Long,
    var endTime: Long,
    var startTime: Long = 0L
)
