package cropconfig

/**
 * Sizes, in pixels, of the photo-crop module's crop frame, set from the zoom view once an image is
 * picked: the frame's size and the limits of its width and height.
 */
object CropConfig {
    /**
     * All zero until the zoom view sets them once an image is picked.
     */
    var frameWidth = 0
    var frameHeight = 0
    var minWidth = 0
    var maxWidth = 0
    var minHeight = 0
}
