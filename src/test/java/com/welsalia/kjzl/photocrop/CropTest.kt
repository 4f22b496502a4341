/*
 * Robolectric tests of the crop screen, hosted as a fragment in FragmentAttachActivity.
 * openWithImage opens the screen and taps the add-image text. It answers the picker's GET_CONTENT
 * request with a content URI whose stream is an in-memory PNG, then returns the host and the
 * fragment. The tests find views by their exact visible text and click them, then idle the main
 * looper so that posted work is done before each check. tearDown clears the global user and Koin
 * so that one test's sign-in state does not leak into the next.
 */
package com.welsalia.kjzl.photocrop

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dranoren.yilive.module.base.FragmentAttachActivity
import com.dranoren.yilive.module.mine.BuyVipActivity
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import com.welsalia.kjzl.photocrop.activity.CropActivity
import cropconfig.CropConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCanvas
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO

/** The photo-crop screen: pick an image, rotate it left, reset it; the sign-in and VIP gate of its finish. */
@RunWith(RobolectricTestRunner::class)
class CropTest {

    @After
    fun tearDown() {
        // finishNeedsSignInThenVip sets a user on this global LiveData, so it is cleared here to
        // keep the next test signed out.
        AhzyGlobalLiveData.AhzyUserLiveData.value = null
        // Koin's context is global and would outlive this test, so it is stopped here.
        stopKoin()
    }

    /**
     * A depth-first search that returns the first TextView whose text equals text exactly, or
     * null; a TextView that does not match is a leaf.
     */
    private fun View.find(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    private fun FragmentActivity.click(text: String) {
        // The !! fails the test when no view shows that text; idling lets the click's posted work
        // run before the caller checks its effects.
        findViewById<View>(android.R.id.content).find(text)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the crop screen and picks an image through the picker, as the user does. */
    private fun openWithImage(): Pair<FragmentActivity, CropActivity> {
        val app = RuntimeEnvironment.getApplication()
        // The permission is granted beforehand, so any check on it finds it held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val intent = Intent(app, FragmentAttachActivity::class.java)
            .putExtra(FragmentLauncher.EXTRA_FRAGMENT, CropActivity::class.java.name)
        val host = Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup().get()
        // single() also checks that the host attached exactly one fragment.
        val crop = host.supportFragmentManager.fragments.single() as CropActivity
        host.click("添加图片")
        // The gallery's part: a content URI whose stream is a 60x40 PNG.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", it) }
        val uri = Uri.parse("content://gallery.test/photo.png")
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(png.toByteArray()) }
        // This pops the request that the add-image tap started; receiveResult then delivers
        // RESULT_OK with the URI to the host.
        val request = shadowOf(host).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        // The result is handled through the main looper, so it must run before imageUri is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(uri, crop.imageUri)
        return host to crop
    }

    /** What the zoom view draws, as Robolectric describes it: the matrix turns the 60x40 image about its centre. */
    private fun drawn(crop: CropActivity): String {
        val view = crop.zoomImageView!!
        // The canvas is sized to the view; ShadowCanvas records draw calls as text, including the
        // matrix as "rotate degrees px py".
        val canvas = Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888))
        view.draw(canvas)
        return Shadow.extract<ShadowCanvas>(canvas).description
    }

    @Test
    fun rotatesLeftAndResetsThePickedImage() {
        val (host, crop) = openWithImage()
        assertFalse(host.findViewById<View>(android.R.id.content).find("添加图片")!!.isShown)
        // (30, 20) is the centre of the 60x40 image; the description is passed as the failure
        // message.
        assertTrue(drawn(crop), drawn(crop).contains("rotate 0.0 30.0 20.0"))
        // The frame's width may range from a sixth to a half of the view's.
        assertEquals(crop.zoomImageView!!.width / 6 to crop.zoomImageView!!.width / 2, CropConfig.minWidth to CropConfig.maxWidth)

        host.click("向左旋转")
        host.click("向左旋转")
        // Each tap lowers rotateCount by one: -2 taps × 90 = -180 degrees.
        assertEquals(-2, crop.rotateCount)
        assertTrue(drawn(crop), drawn(crop).contains("rotate -180.0 30.0 20.0"))

        host.click("重置")
        assertEquals(0, crop.rotateCount)
        assertTrue(drawn(crop), drawn(crop).contains("rotate 0.0 30.0 20.0"))
    }

    @Test
    fun finishNeedsSignInThenVip() {
        val (host, _) = openWithImage()
        // Each call pops the next started activity in order; it gives null when none is left, and
        // the !! below then fails.
        fun next() = shadowOf(host).nextStartedActivity

        host.click("生成")
        // With no user signed in, 生成 opens the login screen.
        assertEquals(AhzyLoginActivity::class.java.name, next().component!!.className)

        AhzyGlobalLiveData.AhzyUserLiveData.value = User(username = "u")
        host.click("生成")
        host.click("会员导出")
        // For a user without mStatus, both 生成 and 会员导出 open the VIP purchase page, and the host
        // stays open.
        for (intent in listOf(next(), next())) {
            assertEquals(BuyVipActivity::class.java.name, intent.getStringExtra(FragmentLauncher.EXTRA_FRAGMENT))
        }
        assertFalse(host.isFinishing)

        AhzyGlobalLiveData.AhzyUserLiveData.value = User(username = "u", mStatus = true)
        host.click("会员导出")
        assertTrue(host.isFinishing)
        assertEquals(3, shadowOf(host).resultCode)
        // The result URI's path names the exported file; a non-zero length shows that the crop was
        // written.
        assertTrue(File(shadowOf(host).resultIntent.data!!.path!!).length() > 0)
    }
}
