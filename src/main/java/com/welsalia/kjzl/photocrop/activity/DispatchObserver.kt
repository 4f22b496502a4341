/*
 * Routes LiveData changes by a fixed id: ids 0 and 1 treat the target as a one-argument function,
 * and any other id treats it as an activity receiving page states.
 */
package com.welsalia.kjzl.photocrop.activity

import androidx.lifecycle.Observer

import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.base.arch.PageState

class DispatchObserver(private val target: Any, private val id: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (id) {
            0 -> {
                val function = target as Function1<Any?, *>
                function.invoke(value)
            }
            1 -> {
                val function1 = target as Function1<Any?, *>
                function1.invoke(value)
            }
            else -> {
                // A target or value of the wrong type throws ClassCastException here.
                val activity = target as BaseVMActivity<*, *>
                val value = value as PageState
                activity.onPageStateChanged(value)
            }
        }
    }
}
