// Stands in for the media picker's selection config, which no registry serves.
package picture

import engine.StrategyBuildTools
import engine.loader.PickerImageEngine
import listener.MediaFilter

/**
 * Options of one picker launch. The system's picker has no crop step, bottom bar or camera entry,
 * so [enableCrop], [isShowBottom], [isSingleDirectReturn] and [isCameraShown] are only kept.
 */
class PictureConfig {
    /** 1: one item, 2: several items. */
    var selectionMode = 2
    var isMultiSelectMode: Boolean
        get() = selectionMode == 2
        set(value) {
            selectionMode = if (value) 2 else 1
        }
    var maxSelectNum = 9
    var enableCrop = false
    var isShowBottom = true
    var isSingleDirectReturn = false
    var isCameraShown = true

    companion object {
        /** Copies the picked items into the app's files; applies to the next launch only. */
        var fileSandboxEngine: StrategyBuildTools? = null
        var imageEngine: PickerImageEngine? = null

        /** Filters picked items out (true drops one); applies to the next launch only. */
        var mediaFilter: MediaFilter? = null
        var queryFilter: MediaFilter?
            get() = mediaFilter
            set(value) {
                mediaFilter = value
            }
    }
}
