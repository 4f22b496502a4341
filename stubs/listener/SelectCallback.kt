// Stands in for the media picker's result listener, which no registry serves.
package listener

/**
 * Receives the picked items or a cancel. The picker calls [onSuccess]; implement whichever of
 * [onSuccess], [onSelected] or [onResult] suits, they lead into one another.
 */
interface SelectCallback<T> {
    fun onSuccess(result: ArrayList<T>) = onSelected(result)
    fun onSelected(result: ArrayList<T>) = onResult(result)
    fun onResult(result: ArrayList<T>) {}
    fun onCancel()
}
