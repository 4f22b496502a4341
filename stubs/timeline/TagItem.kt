// Stands in for the timeline library's tag bean (`timeline.TagItem`), which no registry serves.
package timeline

/**
 * A tag on the tag line: a labelled range of the timeline, ms. Views and callers tell tags apart
 * by identity (===).
 */
data class TagItem(var startTime: Long, var endTime: Long, var text: String)
