package com.dranoren.yilive.module.main

import androidx.lifecycle.Observer

class ObserverDispatcher(

    private val type: Int,
    private val callback: (Any?) -> Unit
) : Observer<Any?> {
    // Every type forwards the value to the callback.
    override fun onChanged(value: Any?) {
        // The type field is never read, so every instance behaves the same.
        callback(value)
    }
}
