/*
 * An observer that passes each emitted value to method. Both branches of the when behave the same,
 * so pos does not change the outcome.
 */
package com.dranoren.yilive.module.gifimages

import androidx.lifecycle.Observer

class SwitchObserver(val pos: Int, val method: (t: Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(result: Any?) {
        when (pos) {
            0 -> {
                method(result)
            }
            else -> {
                method.invoke(result)
            }
        }

    }
}
