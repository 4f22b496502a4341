/*
 * Advances the ViewPager2 by one page when a Handler delivers a message whose what is 14354, and
 * reports every other message as unhandled.
 */
package com.dranoren.yilive.module.main

import android.os.Handler
import android.os.Message
import androidx.viewpager2.widget.ViewPager2

class AutoScrollCallback(val viewPager: ViewPager2) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        val message = when (msg.what) {
            14354 -> {
                viewPager.currentItem++
                true
            }

            else -> false
        }
        return message
    }
}
