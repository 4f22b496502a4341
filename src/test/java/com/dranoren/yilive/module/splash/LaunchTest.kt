package com.dranoren.yilive.module.splash

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.dranoren.yilive.R
import com.dranoren.yilive.module.base.FragmentAttachActivity
import com.dranoren.yilive.module.main.MainActivity
import com.welsalia.base.util.FragmentLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The launch (splash to main, the guide on the first launch only) and the guide's pages. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @After
    fun tearDown() = stopKoin()

    private fun launch(): List<Intent> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(splash.isFinishing)
        // Robolectric hands back the most recent start first.
        return generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList().reversed()
    }

    @Test
    fun firstLaunchOpensMainAndGuideThenOnlyMain() {
        val first = launch()
        assertEquals(MainActivity::class.java.name, first[0].component!!.className)
        assertEquals(FragmentAttachActivity::class.java.name, first[1].component!!.className)
        assertEquals(GuideActivity::class.java.name, first[1].getStringExtra(FragmentLauncher.EXTRA_FRAGMENT))

        val second = launch()
        assertEquals(listOf(MainActivity::class.java.name), second.map { it.component!!.className })
        Robolectric.buildActivity(MainActivity::class.java, second[0]).setup()
    }

    @Test
    fun guideShowsThreePagesThenFinishesItsHost() {
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentAttachActivity::class.java)
            .putExtra(FragmentLauncher.EXTRA_FRAGMENT, GuideActivity::class.java.name)
        val host = Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup().get()
        val pager = host.findViewById<ViewPager2>(R.id.pager)
        val next = host.findViewById<TextView>(R.id.next)
        assertEquals(3, pager.adapter!!.itemCount)
        assertEquals("下一步", next.text)
        next.performClick()
        next.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, pager.currentItem)
        assertEquals("立即体验", next.text)
        assertTrue(!host.isFinishing)
        next.performClick()
        assertTrue(host.isFinishing)
        assertNull(shadowOf(host).nextStartedActivity)
    }
}
