// Stands in for the media picker's LocalMedia, which no registry serves.
package entity

/** One picked item: its content URI as a string and its MIME type from the ContentResolver. */
class LocalMedia(val availablePath: String, val mimeType: String?)
