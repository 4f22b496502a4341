// Stands in for the media picker's Glide image engine, which no registry serves.
package engine.loader

/**
 * The engine the picker's own gallery draws thumbnails with, set in `PictureConfig.imageEngine`.
 * The system's picker draws its own, so it is only held there.
 */
class PickerImageEngine private constructor() {
    companion object {
        val instance = PickerImageEngine()
    }
}
