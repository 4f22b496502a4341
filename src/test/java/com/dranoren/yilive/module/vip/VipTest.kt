package com.dranoren.yilive.module.vip

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.dranoren.yilive.databinding.FragmentHomeMenuBinding
import com.dranoren.yilive.module.base.FragmentAttachActivity
import com.dranoren.yilive.module.main.MainActivity
import com.dranoren.yilive.module.main.MineFragment
import com.welsalia.base.arch.PageState
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.web.WebPageFragment
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The mine menu (sign-in, VIP state, its pages) and the VIP purchase, with the sign-in and payment stand-ins. */
@RunWith(RobolectricTestRunner::class)
class VipTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        AhzyGlobalLiveData.AhzyUserLiveData.value = null
        stopKoin()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    private fun MainActivity.menu() =
        (supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().mViewBinding as FragmentHomeMenuBinding)

    private fun secure(activity: MainActivity) = activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0

    /** Taps [view] as a finger does: a disabled view takes the touch and does nothing. */
    private fun tap(view: View) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 1f, 1f, 0))
        idle()
    }

    @Test
    fun mineMenuAsksToSignInOrShowsTheVipUserAndItsExpiry() {
        val guest = start()
        val menu = guest.menu()
        assertEquals("立即登录", menu.btnLogin.text)
        assertEquals("1.0", menu.tvCurrentVersion.text)
        // The menu sits in the closed drawer: its views are laid out but not shown.
        assertEquals(View.GONE, menu.tvOverTime.visibility)
        assertEquals(View.VISIBLE, menu.btnOpenVip.visibility)
        // The app sells VIP (its remote switch is on unless set off): screenshots are blocked.
        assertTrue(secure(guest))
        // The menu's check opens the sign-in page, and so does a tap on the user area; it signs nobody in.
        val check = shadowOf(guest).nextStartedActivity
        tap((menu.root as ViewGroup).getChildAt(0)) // the user area
        val signIn = shadowOf(guest).nextStartedActivity
        for (opened in listOf(check, signIn)) assertEquals(AhzyLoginActivity::class.java.name, opened.component!!.className)
        assertTrue(Robolectric.buildActivity(AhzyLoginActivity::class.java, signIn).setup().get().isFinishing)
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
        assertNull(AhzyGlobalLiveData.AhzyUserLiveData.value)

        for ((entry, page) in listOf("用户协议" to "user_agreement.html", "隐私政策" to "privacy_policy.html")) {
            menu.root.withText(entry)!!.performClick()
            val opened = shadowOf(guest).nextStartedActivity
            assertEquals(WebPageFragment::class.java.name, opened.getStringExtra(FragmentLauncher.EXTRA_FRAGMENT))
            assertEquals(entry, opened.getStringExtra(WebPageFragment.EXTRA_TITLE))
            assertEquals("file:///android_asset/$page", opened.getStringExtra(WebPageFragment.EXTRA_URL))
            app.assets.open(page).close()
        }

        // A signed-in user who is not a VIP signs out in the account settings.
        AhzyGlobalLiveData.AhzyUserLiveData.value = User(nickName = "小鹿")
        val member = start()
        assertEquals(FragmentAttachActivity::class.java.name, shadowOf(member).nextStartedActivity.component!!.className)
        tap(member.menu().root.withText("账号设置")!!)
        ShadowDialog.getLatestDialog().window!!.decorView.withText("退出登录")!!.performClick()
        idle()
        assertNull(AhzyGlobalLiveData.AhzyUserLiveData.value)

        AhzyGlobalLiveData.AhzyUserLiveData.value = User(nickName = "小鹿", expireTime = "2030-12-31", mStatus = true)
        val vip = start()
        assertEquals("小鹿", vip.menu().btnLogin.text)
        assertEquals("(2030-12-31)到期", vip.menu().tvOverTime.text)
        assertEquals(View.VISIBLE, vip.menu().tvOverTime.visibility)
        assertEquals(View.GONE, vip.menu().btnOpenVip.visibility)
        assertNull(shadowOf(vip).nextStartedActivity)
    }

    @Test
    fun payingThroughTheStandInLeavesTheUserUnpaidAndBackAsksBeforeLeaving() {
        File(app.filesDir, "server").apply { mkdirs() }.resolve("goods.json")
            .writeText("""[{"id":"m1","name":"月度会员","price":"18"},{"id":"y1","name":"年度会员","price":"98"}]""")
        app.getSharedPreferences("remote_config", Context.MODE_PRIVATE).edit()
            .putString("is_hide_wxpay", "0").putString("is_hide_alipay", "1").commit()
        AhzyGlobalLiveData.AhzyUserLiveData.value = User(nickName = "小鹿")
        val main = start()
        // Signed in but not a VIP: the menu's check opens the purchase page, and so does its VIP entry.
        assertEquals(FragmentAttachActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        main.menu().btnOpenVip.performClick()
        idle()
        val opened: Intent = shadowOf(main).nextStartedActivity
        assertEquals(VipBuyActivity::class.java.name, opened.getStringExtra(FragmentLauncher.EXTRA_FRAGMENT))
        assertNull(ShadowToast.getLatestToast())

        val host = Robolectric.buildActivity(FragmentAttachActivity::class.java, opened).setup()
        idle()
        val page = host.get().supportFragmentManager.fragments.single() as VipBuyActivity
        val b = page.mViewBinding
        // The goods are read off the main thread.
        val end = System.currentTimeMillis() + 10_000
        while (page.getVipViewModel().selectedGood.value == null && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            idle()
        }
        assertEquals(2, b.priceRecyclerView.adapter!!.itemCount)
        assertTrue(b.wechatPay.isShown)
        assertFalse(b.aliPay.isShown)
        assertEquals(PayChannel.WEPAY, page.getVipViewModel().payChannel.value)

        b.tvPayMoney.performClick()
        idle()
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast())

        host.get().onBackPressed()
        idle()
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(dialog.withText("月度会员 ￥18\n开通会员，尊享全部功能") != null)
        ShadowToast.reset()
        dialog.withText("立即开通")!!.performClick()
        idle()
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast())
        assertFalse(host.get().isFinishing)

        host.get().onBackPressed()
        idle()
        ShadowDialog.getLatestDialog().window!!.decorView.withText("残忍离开")!!.performClick()
        assertTrue(host.get().isFinishing)
        host.destroy()
        idle()
        assertFalse(AhzyGlobalLiveData.AhzyUserLiveData.value!!.mStatus)
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun withNoGoodsCloseAndBackAskWithoutAGoodAndLeave() {
        File(app.filesDir, "server").apply { mkdirs() }.resolve("goods.json").writeText("[]")
        AhzyGlobalLiveData.AhzyUserLiveData.value = User(nickName = "小鹿")
        val host = Robolectric.buildActivity(FragmentAttachActivity::class.java, Intent(app, FragmentAttachActivity::class.java)
            .putExtra(FragmentLauncher.EXTRA_FRAGMENT, VipBuyActivity::class.java.name)).setup()
        val page = host.get().supportFragmentManager.fragments.single() as VipBuyActivity
        val end = System.currentTimeMillis() + 10_000
        while (page.getVipViewModel().pageState.value == PageState.LOADING && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            idle()
        }
        page.mViewBinding.tvPayMoney.performClick()
        idle()
        assertEquals("请选择会员套餐", ShadowToast.getTextOfLatestToast())

        val close = ((page.mViewBinding.root as ViewGroup).getChildAt(1) as ViewGroup).getChildAt(0)
        for (leave in listOf({ close.performClick() }, { host.get().onBackPressed() })) {
            leave()
            idle()
            assertTrue(ShadowDialog.getLatestDialog().window!!.decorView.withText("开通会员，尊享全部功能") != null)
        }
        ShadowDialog.getLatestDialog().window!!.decorView.withText("残忍离开")!!.performClick()
        assertTrue(host.get().isFinishing)
    }
}
