/*
 * Adapts a plain one-argument lambda into a LiveData observer that forwards every value.
 */
package com.welsalia.kjzl.photocrop.activity

import androidx.lifecycle.Observer

class Function1Observer(private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }
}
