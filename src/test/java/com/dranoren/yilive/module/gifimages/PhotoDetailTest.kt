/*
 * Exercises PhotoDetailActivity, opened either from the main screen's picker or directly with an
 * imagePath extra. The screen shares the file through the app's FileProvider and deletes it,
 * posting a DELETE FileChangeEvent and a media-scanner broadcast. The test collects those events
 * from EventBus between setUp and tearDown. It finds the share and delete buttons by their visible
 * text.
 */
package com.dranoren.yilive.module.gifimages

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import com.dranoren.yilive.R
import com.dranoren.yilive.data.event.ChangeFileEventType
import com.dranoren.yilive.module.main.MainActivity
import config.StorageConfig
import event.FileChangeEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The photo detail screen: opened on a picked photo, it shares and deletes it. */
@RunWith(RobolectricTestRunner::class)
class PhotoDetailTest {
    private val app = RuntimeEnvironment.getApplication()
    private val events = mutableListOf<FileChangeEvent>()

    @Subscribe
    fun onFileChange(event: FileChangeEvent) {
        events += event
    }

    @Before
    fun setUp() {
        // Grants storage reading and writing before any screen is built.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        EventBus.getDefault().register(this)
        // FileProvider keeps each authority's roots statically; every test has new folders.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    @After
    fun tearDown() {
        // The default bus is process-wide. Unregistering stops this instance from collecting later
        // tests' events.
        EventBus.getDefault().unregister(this)
        // Stopping the global Koin context lets the next test's application start it again.
        stopKoin()
    }

    /**
     * Moves the looper 200 ms ahead, so tasks posted with short delays run too.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    /**
     * Writes a three-byte file named photo.png into the app's GIF folder, creating the folder
     * first if needed.
     */
    private fun photo() = File(StorageConfig.gifDir, "photo.png").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1, 2, 3)) }

    private fun detail(intent: Intent) = Robolectric.buildActivity(PhotoDetailActivity::class.java, intent).setup().get()

    /**
     * Depth-first search for the first TextView whose text matches exactly. It returns null when
     * none does.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    @Test
    fun eachPickedPhotoIsCopiedIntoTheAppThenSharedAndDeleted() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Two picks in a row with different contents, so each check ties the share to its own
        // pick.
        for ((name, bytes) in listOf("one.gif" to byteArrayOf(1, 2, 3), "two.gif" to byteArrayOf(4, 5))) {
            main.findViewById<View>(R.id.btn_more).performClick()
            idle()
            val request = shadowOf(main).nextStartedActivityForResult
            val picked = File(app.cacheDir, name).apply { writeBytes(bytes) }
            // The picked file is offered as a content URI of the app's own provider.
            val uri = FileProvider.getUriForFile(app, "com.dranoren.yilive.provider", picked)
            shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
            idle()
            val opened = shadowOf(main).nextStartedActivity
            assertEquals(PhotoDetailActivity::class.java.name, opened.component!!.className)
            // The picker hands back a copy in the app's own files, outside the folder its lists show.
            val copy = File(opened.getStringExtra("imagePath")!!)
            // The copy's path doesn't start with the GIF folder's path.
            assertFalse(copy.path.startsWith(StorageConfig.gifDir))

            val screen = detail(opened)
            screen.mViewBinding.root.withText("分享")!!.performClick()
            // Share starts a chooser. The send intent itself is the chooser's EXTRA_INTENT.
            val share = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            val shared = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
            // Reading the shared URI gives back the picked bytes, so the copy holds the same
            // content.
            assertArrayEquals(bytes, app.contentResolver.openInputStream(shared)!!.use { it.readBytes() })
            screen.mViewBinding.root.withText("删除")!!.performClick()
            idle()
            assertFalse(copy.exists())
            assertTrue(screen.isFinishing)
        }
        // One DELETE event per photo, none for the copies made on picking.
        assertEquals(listOf(ChangeFileEventType.DELETE, ChangeFileEventType.DELETE), events.map { it.type })

        // The next pick, of a video, gets the gallery's content URI as before.
        main.findViewById<View>(android.R.id.content).withText("视频转GIF")!!.performClick()
        idle()
        val request = shadowOf(main).nextStartedActivityForResult
        val uri = FileProvider.getUriForFile(app, "com.dranoren.yilive.provider", File(app.cacheDir, "one.gif"))
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        idle()
        // The video's URI is passed on unchanged as the videoUrl extra.
        assertEquals(uri.toString(), shadowOf(main).nextStartedActivity.getStringExtra("videoUrl"))
    }

    @Test
    fun sharesAndDeletesAFileThenSaysItIsMissing() {
        val file = photo()
        val screen = detail(Intent(app, PhotoDetailActivity::class.java).putExtra("imagePath", file.path))
        val root = screen.mViewBinding.root

        root.withText("分享")!!.performClick()
        val chooser = shadowOf(screen).nextStartedActivity
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        val shared = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The share goes through the app's provider authority, and the URI ends in the file's
        // name.
        assertEquals("com.dranoren.yilive.provider", shared.authority)
        assertEquals(file.name, shared.lastPathSegment)

        root.withText("删除")!!.performClick()
        idle()
        assertFalse(file.exists())
        // Deleting also asks the media scanner to rescan the deleted file's path.
        val scan = shadowOf(app).broadcastIntents.single { it.action == Intent.ACTION_MEDIA_SCANNER_SCAN_FILE }
        assertEquals(Uri.fromFile(file), scan.data)
        // Exactly one event, carrying the deleted file's path.
        assertEquals(file.path, events.single().path)
        assertTrue(screen.isFinishing)

        // Once the file is gone, share shows a toast and starts nothing.
        root.withText("分享")!!.performClick()
        assertEquals("文件不存在", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(screen).nextStartedActivity)

        // A file that can't be removed (one of a read-only file system) stays; the screen says so and stays.
        val kept = detail(Intent(app, PhotoDetailActivity::class.java).putExtra("imagePath", "/proc/version"))
        kept.mViewBinding.root.withText("删除")!!.performClick()
        idle()
        assertEquals("删除失败", ShadowToast.getTextOfLatestToast())
        // Still only the one event from the first delete.
        assertEquals(1, events.size)
        assertFalse(kept.isFinishing)
    }
}
