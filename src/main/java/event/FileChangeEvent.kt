package event

import com.dranoren.yilive.data.event.ChangeFileEventType

/** Posted on EventBus when a picture file of the app was added, deleted or changed. */
class FileChangeEvent(val type: ChangeFileEventType, val path: String)
