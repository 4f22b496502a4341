package com.dranoren.yilive.util

/** Answers false: no explanation is shown before the permission request. */
object ShowPermissionRequestExplainMessageFalseAction : () -> Boolean {
    /**
     * Constant answer from a shared singleton with no state.
     */
    override fun invoke(): Boolean = false
}
