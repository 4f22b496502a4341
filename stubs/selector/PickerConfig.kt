// Stands in for the media picker's entry point (PictureSelector.create), which no registry serves.
package selector

import androidx.activity.ComponentActivity

/** The screen a picker is started from; it receives the system picker's answer. */
class PickerConfig(val activity: ComponentActivity)
