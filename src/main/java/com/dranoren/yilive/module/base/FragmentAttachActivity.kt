package com.dranoren.yilive.module.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.welsalia.base.util.FragmentLauncher

/**
 * Hosts one fragment, named by [FragmentLauncher.EXTRA_FRAGMENT], with the intent's extras as its
 * arguments; the fragment's screen is the whole activity.
 */
class FragmentAttachActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // itself, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            // Throws at once when the intent names no fragment.
            val name = intent.getStringExtra(FragmentLauncher.EXTRA_FRAGMENT)!!
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, name)
            fragment.arguments = intent.extras
            // commitNow attaches the fragment before onCreate returns.
            supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        }
    }
}
