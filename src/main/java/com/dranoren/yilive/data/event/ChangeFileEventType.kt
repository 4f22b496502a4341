/*
 * Names three kinds of file change: added, deleted and changed.
 */
package com.dranoren.yilive.data.event

enum class ChangeFileEventType {
    ADD, DELETE, CHANGE
}
