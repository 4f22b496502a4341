package com.welsalia.kjzl.photocrop.activity

/** What a [Function1Observer] does with each new value of the live data it observes. */
fun interface LiveDataFunction {
    fun invoke(value: Any?)
}
