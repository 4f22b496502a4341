package com.dranoren.yilive.util

/** Permission-denied action that does nothing. */
object PermissionEmptyAction : () -> Unit {
    /**
     * Shared stateless instance for callers that need no handling of a denial.
     */
    override fun invoke() {}
}
