// Stands in for the media picker's query filter, which no registry serves.
package listener

import entity.LocalMedia

/**
 * The picker's query filter: true filters a picked item out. Implement [accept] or [filter] (one
 * calls the other).
 */
interface MediaFilter {
    fun accept(media: LocalMedia): Boolean = filter(media)
    fun filter(media: LocalMedia): Boolean = accept(media)
}
