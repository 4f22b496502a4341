/*
 * Drives the GIF merge screen under Robolectric with real GIFs that an ffmpeg process on the host
 * makes. Slots are filled through the image-type dialog, and then either a content provider posing
 * as the gallery or the My GIFs list answers. Save runs the merge, and the test polls until it
 * reports with a toast. Each result is checked by reading the width and height from the new GIF's
 * header, and by the FileChangeEvents collected from EventBus between setUp and tearDown. The
 * tests need ffmpeg on the PATH.
 */
package com.dranoren.yilive.module.gifimages

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.dranoren.yilive.R
import com.dranoren.yilive.data.event.ChangeFileEventType
import com.dranoren.yilive.module.main.MainActivity
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.welsalia.common.data.bean.User
import config.StorageConfig
import event.FileChangeEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

/** Merging two GIFs: from the main screen's entry, the two slots, the layout tabs and the save. */
@RunWith(RobolectricTestRunner::class)
class GifMergeTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every FileChangeEvent posted while this instance is registered, in order. The tests check
     * them at the end by type.
     */
    private val events = mutableListOf<FileChangeEvent>()
    /**
     * Lazy, so a provider is set up only in tests that answer a gallery request. Its authority
     * "gallery" must match the URIs that answerGallery builds.
     */
    private val gallery by lazy { Robolectric.setupContentProvider(Gallery::class.java, "gallery") }

    /**
     * EventBus finds this handler by the annotation once setUp registers the test object.
     */
    @Subscribe
    fun onFileChange(event: FileChangeEvent) {
        events += event
    }

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        // The default bus is process-wide. Without this call, this instance would keep collecting
        // events that later tests post.
        EventBus.getDefault().unregister(this)
        // The user is global live data. Resetting it keeps the VIP user set in the merge test from
        // carrying into the next test.
        AhzyGlobalLiveData.AhzyUserLiveData.value = null
        // Koin is a global context. Stopping it lets the next test's application start it afresh.
        stopKoin()
    }

    /**
     * Runs only the main-looper tasks already due, without moving the clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A test-pattern GIF of [w] x [h] made by ffmpeg in [dir]. */
    private fun gif(dir: File, name: String, w: Int, h: Int): File {
        val out = File(dir, name)
        // testsrc is ffmpeg's generated test pattern. One second at rate 5 gives five frames of w
        // x h.
        val p = ProcessBuilder("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=size=${w}x$h:rate=5", "-t", "1", out.path)
            .redirectErrorStream(true).start()
        // Drains the combined output so ffmpeg can't stall on a full pipe before it exits.
        p.inputStream.readBytes()
        // A failed ffmpeg run fails the test here, not later on a missing file.
        assertEquals(0, p.waitFor())
        return out
    }

    /** The logical screen size in a GIF's header. */
    private fun size(f: File): Pair<Int, Int> {
        // Masking with 0xff turns Kotlin's signed bytes into 0..255.
        val b = f.readBytes().map { it.toInt() and 0xff }
        // The GIF header holds the width in bytes 6-7 and the height in bytes 8-9, low byte first.
        // For example, bytes 64, 0, 48, 0 read as 64x48.
        return (b[6] or (b[7] shl 8)) to (b[8] or (b[9] shl 8))
    }

    private fun openScreen(): GifImageActivity = Robolectric.buildActivity(GifImageActivity::class.java).setup().get()

    /** Taps a slot and, in the image-type dialog, one of its choices. */
    private fun choose(screen: GifImageActivity, slot: View, choice: Int) {
        slot.performClick()
        idle()
        // single fails if the tap opened no dialog or more than one.
        val dialog = screen.supportFragmentManager.fragments.single { it is DialogFragment }
        dialog.requireView().findViewById<View>(choice).performClick()
        idle()
        // Picking a choice must close the dialog.
        assertTrue(screen.supportFragmentManager.fragments.none { it is DialogFragment })
    }

    /** The device's gallery: content://gallery/<n> is the n-th file handed out, typed by its extension. */
    class Gallery : ContentProvider() {
        /**
         * A URI's number indexes this list, so files are only ever appended.
         */
        val files = mutableListOf<File>()
        private fun file(uri: Uri) = files[uri.lastPathSegment!!.toInt()]
        override fun onCreate() = true
        /**
         * still.png is reported as image/png and one.gif as image/gif.
         */
        override fun getType(uri: Uri) = "image/" + file(uri).extension
        /**
         * Serves reading only, whatever mode is asked for.
         */
        override fun openFile(uri: Uri, mode: String) = ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)
        /**
         * Querying, inserting, updating and deleting do nothing here.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    }

    /** Answers the gallery request with [file] as the gallery's content URI. */
    private fun answerGallery(screen: Activity, file: File) {
        // The request the gallery choice started. The answer must come back through receiveResult
        // with this same intent.
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // Touching gallery here sets up the provider on first use.
        gallery.files += file
        // Numbers follow the order files are handed out. In the merge test the PNG is 0, so the
        // two GIFs become 1 and 2.
        val uri = Uri.parse("content://gallery/" + (gallery.files.size - 1))
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        idle()
    }

    /** Taps save and waits until the merge reports back with a toast. */
    private fun save(screen: GifImageActivity): String {
        // Comparing toast counts, not the last toast's text, tells a new toast apart from an
        // earlier one with the same text.
        val toasts = ShadowToast.shownToastCount()
        screen.mViewBinding.ivStep.performClick()
        // The loop sleeps in real time as well as advancing the looper, so work on other threads
        // can finish. After 30 s it gives up, and the latest toast is then whatever was shown
        // before.
        val end = System.currentTimeMillis() + 30_000
        while (ShadowToast.shownToastCount() == toasts && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        idle()
        // No dialog may remain open once the merge has reported.
        assertTrue(screen.supportFragmentManager.fragments.none { it is DialogFragment })
        return ShadowToast.getTextOfLatestToast()
    }

    /**
     * A set of the save folder's files, so a before/after difference yields the new file.
     */
    private fun gifs() = File(StorageConfig.gifSaveDir).listFiles().orEmpty().toSet()

    @Test
    fun mergesTwoGalleryGifsInEachLayout() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Drains the activities the main screen started on its own, so the next checks see only
        // what the merge entry starts.
        while (shadowOf(main).nextStartedActivity != null) continue
        // A VIP opens the merge screen at once; anyone else once the reward ad (the stand-in rewards) is over.
        AhzyGlobalLiveData.AhzyUserLiveData.value = User(mStatus = true)
        main.findViewById<View>(R.id.tv_pj).performClick()
        assertEquals(GifImageActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // With a plain User, the tap starts nothing at once. The screen is only started after the
        // looper runs.
        AhzyGlobalLiveData.AhzyUserLiveData.value = User()
        main.findViewById<View>(R.id.tv_pj).performClick()
        assertNull(shadowOf(main).nextStartedActivity)
        idle()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(GifImageActivity::class.java.name, opened.component!!.className)
        // The started intent is turned into the screen itself.
        val screen = Robolectric.buildActivity(GifImageActivity::class.java, opened).setup().get()
        val b = screen.mViewBinding

        // The gallery keeps only GIFs: a PNG leaves the slot empty.
        val png = File(app.cacheDir, "still.png").apply { writeBytes(byteArrayOf(0x89.toByte(), 'P'.code.toByte())) }
        choose(screen, b.ivOneImage, R.id.btn_my_all_images)
        answerGallery(screen, png)
        assertEquals("", screen.oneImageUrl)

        choose(screen, b.ivOneImage, R.id.btn_my_all_images)
        answerGallery(screen, gif(app.cacheDir, "one.gif", 64, 48))
        choose(screen, b.ivTwoImage, R.id.btn_my_all_images)
        answerGallery(screen, gif(app.cacheDir, "two.gif", 40, 60))
        // The slots keep the gallery's content URIs, numbered after the PNG at 0.
        assertEquals(listOf("content://gallery/1", "content://gallery/2"), listOf(screen.oneImageUrl, screen.twoImageUrl))

        // Each layout keeps the first GIF's frame: one after the other, side by side, stacked. The second
        // fits it by height (40x60 in 64x48) or, when wider for its height, by width (120x90 in 100x80).
        val wider = gif(app.cacheDir, "a.gif", 100, 80).path to gif(app.cacheDir, "b.gif", 120, 90).path
        // Once a save finishes the current screen, a fresh one is opened and given the same pair's
        // URLs directly.
        var s = screen
        // Three layouts times two pairs makes six saves.
        for (type in 0..2) for ((urls, w, h) in listOf(Triple(screen.oneImageUrl to screen.twoImageUrl, 64, 48), Triple(wider, 100, 80))) {
            if (s.isFinishing) s = openScreen().also { it.oneImageUrl = urls.first; it.twoImageUrl = urls.second }
            (s.mViewBinding.rg.getChildAt(0) as ViewGroup).getChildAt(type).performClick()
            idle()
            // mergeType follows the tab's index: 0 is one after the other, 1 side by side, 2
            // stacked.
            assertEquals(type, s.mergeType)
            val before = gifs()
            assertEquals("保存成功", save(s))
            // For the 64x48 pair, the layouts give 64x48, 128x48 and 64x96. For the 100x80 pair,
            // they give 100x80, 200x80 and 100x160.
            assertEquals(listOf(w to h, 2 * w to h, w to 2 * h)[type], size((gifs() - before).single()))
            assertTrue(s.isFinishing)
        }
        // Six saves post six ADD events. The refused PNG posted none.
        assertEquals(List(6) { ChangeFileEventType.ADD }, events.map { it.type })
    }

    @Test
    fun gifChosenInMyGifsComesBackToItsSlot() {
        // A GIF already in the app's folder, so the My GIFs list has a row.
        val mine = gif(File(StorageConfig.gifDir).apply { mkdirs() }, "mine.gif", 32, 32)
        val screen = openScreen()
        // The second slot first: 保存 turns active once the first is filled too.
        for ((slot, url) in listOf(screen.mViewBinding.ivTwoImage to { screen.twoImageUrl },
            screen.mViewBinding.ivOneImage to { screen.oneImageUrl })) {
            choose(screen, slot, R.id.btn_my_gif)
            val request = shadowOf(screen).nextStartedActivityForResult
            // The list screen is built from the intent the merge screen started.
            val list = Robolectric.buildActivity(MyGifImageActivity::class.java, request.intent).setup().get()
            idle()
            // Tapping the first row must pick it and close the list with RESULT_OK.
            list.findViewById<RecyclerView>(R.id.rv_gif).getChildAt(0).performClick()
            assertTrue(list.isFinishing)
            val result = shadowOf(list)
            assertEquals(Activity.RESULT_OK, result.resultCode)
            // The list's result is handed back to the merge screen by hand.
            shadowOf(screen).receiveResult(request.intent, result.resultCode, result.resultIntent)
            idle()
            // A slot filled this way holds the file's path, not a content URI.
            assertEquals(mine.absolutePath, url())
        }
        // After both slots are filled, the save button shows at full opacity.
        assertEquals(1f, screen.mViewBinding.ivStep.alpha)
    }

    @Test
    fun emptySlotStartsNoMergeAndARefusedMergeSaysSo() {
        val screen = openScreen()
        // Only the first slot is set, so save must refuse with a toast and open no dialog.
        screen.oneImageUrl = gif(app.cacheDir, "one.gif", 64, 48).path
        screen.mViewBinding.ivStep.performClick()
        idle()
        assertEquals("请先选择两张GIF", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.supportFragmentManager.fragments.none { it is DialogFragment })

        // Side by side, two 40000-wide GIFs pass GIF's size limit: the merge fails, the screen stays
        // and the output ffmpeg opened is gone.
        screen.oneImageUrl = gif(app.cacheDir, "wide.gif", 40000, 2).path
        // The same 40000-wide file goes in both slots; the second tab (index 1) lays them side by
        // side.
        screen.twoImageUrl = screen.oneImageUrl
        (screen.mViewBinding.rg.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        val before = gifs()
        assertEquals("保存失败", save(screen))
        assertTrue(!screen.isFinishing)
        assertTrue(events.isEmpty())
        // The save folder holds the same files as before the save.
        assertEquals(before, gifs())
    }
}
