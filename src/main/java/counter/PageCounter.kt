package counter

/**
 * A page number that a click steps on (33, 34, 35, then 33 again); [update] hands the current
 * [index] to [onUpdate], which shows it.
 */
class PageCounter(var index: Int, private val onUpdate: (Int) -> Unit) {
    /**
     * Only reports index; stepping it is up to whoever sets index first.
     */
    fun update() = onUpdate(index)
}
