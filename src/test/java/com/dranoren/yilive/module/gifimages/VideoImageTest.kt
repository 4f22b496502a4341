/*
 * Runs VideoImageActivity under Robolectric against real media that ffmpeg makes: a short blue
 * clip served through the app's FileProvider. Its duration and size are registered with
 * Robolectric's metadata retriever, which answers only from registered values. One test picks the
 * clip on the main screen, adds a sticker, a text, a drawing and a speed, and saves. It then
 * checks the GIF's length with ffprobe and the sticker's place by its lime pixels. The others
 * cover an unreadable clip, and the timeline's clip trimming and tag selection. Waits mix real
 * sleeps with looper steps.
 */
package com.dranoren.yilive.module.gifimages

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.media.MediaMetadataRetriever.METADATA_KEY_DURATION
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.dranoren.yilive.R
import com.dranoren.yilive.module.main.MainActivity
import com.rainy.dialog.CommonBindDialog
import config.StorageConfig
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import timeline.TagItem
import viewsticker.ViewSticker
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import kotlin.math.abs

/** Making a GIF from a video: the main screen's entry opens VideoImageActivity, whose tools and save run. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [VideoImageTest.CopyRetriever::class])
class VideoImageTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * One shadow of the main looper, used by every helper that waits or clicks.
     */
    private val looper = shadowOf(Looper.getMainLooper())

    @Before
    fun setUp() {
        // FileProvider keeps each authority's folders statically; every test's app has other folders.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    /**
     * Koin is a global context. Stopping it lets the next test's application start it again.
     */
    @After
    fun tearDown() = stopKoin()

    /** The app reads the size of its copy of the picked video (a temp file "media…") as the picked one's. */
    @Implements(MediaMetadataRetriever::class)
    class CopyRetriever : ShadowMediaMetadataRetriever() {
        @Implementation
        override fun setDataSource(path: String) {
            // The copy's temp path can't be known up front, so META is registered for any path
            // named media… when it is opened, before the shadow's own setDataSource runs.
            if (File(path).name.startsWith("media")) META.forEach { (key, value) -> addMetadata(path, key, value) }
            super.setDataSource(path)
        }
    }

    private fun ffmpeg(vararg args: String) {
        // "-v error" limits ffmpeg's output to errors. "-y" overwrites files left by an earlier
        // run.
        val process = ProcessBuilder(listOf("ffmpeg", "-v", "error", "-y") + args).redirectErrorStream(true).start()
        val out = process.inputStream.bufferedReader().readText()
        // The captured output becomes the assertion's message when ffmpeg exits non-zero.
        assertEquals(out, 0, process.waitFor())
    }

    /** A 2 s blue 64x48 video at 10 fps, offered as a content URI of the app's FileProvider. */
    private fun video(readable: Boolean = true): Uri {
        // Every call reuses clip.mp4. At 10 fps for 2 s, the readable clip has 20 frames.
        val file = File(app.cacheDir, "clip.mp4")
        if (readable) ffmpeg("-f", "lavfi", "-i", "color=c=blue:size=64x48:rate=10", "-t", "2", "-pix_fmt", "yuv420p", file.path)
        else file.writeText("not a video")
        val uri = FileProvider.getUriForFile(app, "${app.packageName}.provider", file)
        // The duration is registered for the URI even for the unreadable file, so the screen reads
        // 2000 ms either way.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, uri), METADATA_KEY_DURATION, "2000")
        return uri
    }

    /**
     * Skips the main screen and passes the URI as a string in the videoUrl extra.
     */
    private fun openDirectly(uri: Uri): VideoImageActivity = Robolectric.buildActivity(
        VideoImageActivity::class.java, Intent(app, VideoImageActivity::class.java).putExtra("videoUrl", uri.toString())
    ).setup().get()

    private fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        // Each round sleeps 20 ms of real time for other threads, then moves the looper 50 ms.
        // After 60 s it fails with the message.
        while (!done()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
            looper.idleFor(Duration.ofMillis(50))
        }
    }

    /**
     * Depth-first search for the first view that passes test, or null.
     */
    private fun View.find(test: (View) -> Boolean): View? = when {
        test(this) -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(test) }
        else -> null
    }

    private fun View.click(text: String) {
        // Matches the whole text exactly, then runs the tasks the click posted.
        find { it is TextView && it.text.toString() == text }!!.performClick()
        looper.idle()
    }

    private fun Activity.click(text: String) = window.decorView.click(text)

    private fun RecyclerView.clickItem(position: Int) {
        // Measuring with 0, 0 specs and laying out at 1000x1000 makes the list bind its rows, so
        // the holder at position exists. A row outside that area gives null, and the !! fails.
        measure(0, 0); layout(0, 0, 1000, 1000)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        looper.idle()
    }

    /**
     * The most recently added CommonBindDialog, which is the tool dialog just opened.
     */
    private fun VideoImageActivity.dialog(): View =
        supportFragmentManager.fragments.filterIsInstance<CommonBindDialog<*>>().last().requireView()

    private fun touch(view: View, vararg points: Pair<Float, Float>) {
        // All events share one down time t and are spaced 10 ms apart.
        val t = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; points.lastIndex -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, x, y, 0))
        }
    }

    /** Picks the video on the main screen, as a user does, and opens the screen it starts. */
    private lateinit var main: MainActivity

    private fun open(uri: Uri): VideoImageActivity {
        // Granted before the main screen is built, so the video pick can proceed.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.click("视频转GIF")
        val request = shadowOf(main).nextStartedActivityForResult
        // The picker must ask for any video type.
        assertEquals("video/*", request.intent.type)
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        looper.idle()
        val started = shadowOf(main).nextStartedActivity
        // The URI is passed on unchanged as the videoUrl string.
        assertEquals(uri.toString(), started.getStringExtra("videoUrl"))
        return Robolectric.buildActivity(VideoImageActivity::class.java, started).setup().get()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pickedVideoTakesStickerTextDrawingAndSpeedThenSavesTheGif() {
        val sticker = File(app.filesDir, "lime.png")
        // A one-frame 64x64 lime image used as the sticker's picture.
        ffmpeg("-f", "lavfi", "-i", "color=c=lime:size=64x64", "-frames:v", "1", sticker.path)
        // The JSON lists one sticker whose url is the lime image's path.
        File(app.filesDir, "server").apply { mkdirs() }.resolve("resource_manage.json")
            .writeText("""{"code":200,"msg":"","data":[{"coverFlag":0,"id":"1","lockFlag":0,"resourceTypeId":"1","url":"${sticker.path}"}]}""")
        val activity = open(video())
        val b = activity.mViewBinding
        // The timeline's length is the registered 2000 ms.
        assertEquals(2000L, activity.timeLineValue.duration)
        assertTrue(b.rvFrame.adapter!!.itemCount > 0)
        // No clip is selected yet, so both ends read 0.0s.
        assertEquals("当前已裁剪：0.0s~0.0s", b.tvTrimmed.text.toString())

        waitUntil("stickers from the server") { activity.getViewModel().stickerList.value != null }
        activity.click("贴纸")
        activity.dialog().findViewById<RecyclerView>(R.id.mList).clickItem(0)
        // The sticker is added later, so this polls until one is on the view.
        waitUntil("the sticker") { b.stickerView.allSticker.size == 1 }
        assertEquals(2, b.stickerView.allSticker[0].icons.size)

        activity.click("文字")
        val textDialog = activity.dialog()
        (textDialog.find { it is EditText } as EditText).setText("水印")
        // Picks text colour 1 of colorList.
        textDialog.findViewById<RecyclerView>(R.id.recyclerView).clickItem(1)
        textDialog.click("半透明")
        textDialog.click("确定")
        val text = (b.stickerView.allSticker[1] as ViewSticker).view as TextView
        assertEquals("水印", text.text.toString())
        val textColor = app.resources.getIntArray(R.array.colorList)[1]
        // 半透明 keeps the colour's RGB and sets its alpha to 128. For example, 0xFF112233 becomes
        // 0x80112233.
        assertEquals(textColor and 0xFFFFFF or (128 shl 24), text.currentTextColor)

        activity.click("画笔")
        assertEquals(View.VISIBLE, b.dialogShowLinePanel.root.visibility)
        // The third colour swatch sets the pen to colorList[2].
        b.dialogShowLinePanel.mListHorizontal.clickItem(2)
        val penColor = app.resources.getIntArray(R.array.colorList)[2]
        assertEquals(penColor, b.drawBoardView.drawPaint.color.get())
        // Drags across the board from 10,10 to 40,10 to 40,30.
        touch(b.drawBoardView, 10f to 10f, 40f to 10f, 40f to 30f)
        b.dialogShowLinePanel.btnSubmit.performClick()
        // Submitting hides the line panel again.
        assertEquals(View.GONE, b.dialogShowLinePanel.root.visibility)

        activity.click("倍速")
        activity.dialog().findViewById<SeekBar>(R.id.seekBar).progress = 4
        activity.dialog().click("确定")
        assertEquals(2.0f, activity.playSpeed)

        b.btnSave.performClick()
        // Done when a GIF is in the folder and the loading dialog has been dismissed.
        waitUntil("the GIF") { StorageConfig.gifFiles().isNotEmpty() && activity.loadingDialog.dialog == null }
        assertEquals("已经保存到本地", activity.loadingDialog.tvMessage.text.toString())
        val gif = StorageConfig.gifFiles().single()
        // The main screen's list now holds exactly the new GIF.
        assertEquals(listOf(gif), main.getViewModel().mGifListLiveData.value)
        // 2 s of video at 2x: about 1 s of GIF (at 1x, 2 s).
        val probe = ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", gif).start()
        // The range 0.9 to 1.4 s leaves room for frame timing around the expected 1 s.
        assertTrue(probe.inputStream.bufferedReader().readText().trim().toDouble() in 0.9..1.4)

        // The sticker's lime is in the overlay PNG; the filter scales that to half the video's width (32 px) and
        // centres it on the frame, so the GIF's frame is lime there and nowhere else (the video is blue).
        fun limes(image: BufferedImage) = (0 until image.width * image.height).map { it % image.width to it / image.width }
            .filter { (x, y) -> image.getRGB(x, y).let { (it shr 16 and 255) < 100 && (it shr 8 and 255) > 150 && (it and 255) < 100 } }
        // The overlay PNG is the only file in the GIF folder that isn't a GIF.
        val overlay = ImageIO.read(File(gif).parentFile.listFiles()!!.single { it.extension != "gif" })
        // Lime means red and blue under 100 and green over 150.
        val inOverlay = limes(overlay)
        assertTrue("${inOverlay.size} lime pixels in the overlay", inOverlay.size > 500)
        // The scaled overlay is 32 px wide, centred on the 64x48 frame, so its left edge is at 16.
        // For example, a lime centre at x 320 of a 640-wide overlay lands at 16 + 16 = 32.
        val x = 16 + inOverlay.map { it.first }.average() * 32 / overlay.width
        // The height is scaled by the same 32 / width factor around the frame's middle row, 24.
        val y = 24 + (inOverlay.map { it.second }.average() - overlay.height / 2.0) * 32 / overlay.width
        // Only the GIF's first frame is extracted and checked.
        val frame = File(app.cacheDir, "frame.png").also { ffmpeg("-i", gif, "-frames:v", "1", it.path) }
        val inFrame = limes(ImageIO.read(frame))
        assertTrue("${inFrame.size} lime pixels in the GIF", inFrame.size >= 9)
        // Every lime pixel must lie within 5 px of the predicted centre on both axes.
        inFrame.forEach { (fx, fy) -> assertTrue("lime at $fx,$fy, the sticker at $x,$y", abs(fx - x) < 5 && abs(fy - y) < 5) }
    }

    @Test
    fun anUnreadableVideoEndsInTheFailurePath() {
        // The unreadable clip still opens, because its duration was registered.
        val activity = openDirectly(video(readable = false))
        activity.mViewBinding.btnSave.performClick()
        waitUntil("the failure") { ShadowToast.getTextOfLatestToast() == "保存失败" }
        // The loading dialog is gone, and no GIF was written.
        assertTrue(activity.loadingDialog.dialog == null)
        assertTrue(StorageConfig.gifFiles().isEmpty())
    }

    @Test
    fun clipTapSelectsTheClipTrimsStayInItsBoundsAndATagTapSelectsTheTag() {
        val activity = openDirectly(video())
        val b = activity.mViewBinding
        // A tap on the frame under the cursor line selects its clip; the area spans the clip.
        touch(b.rvFrame, b.rvFrame.paddingLeft + 2f to 30f, b.rvFrame.paddingLeft + 2f to 30f)
        looper.idle()
        // The tap must have selected a clip.
        val clip = activity.selectedClip!!
        assertEquals(View.VISIBLE, b.selectAreaView.visibility)
        assertEquals(0L to 2000L, b.selectAreaView.startTime to b.selectAreaView.endTime)
        assertEquals("当前已裁剪：0.0s~2.0s", b.tvTrimmed.text.toString())

        // The start stays in 0..end - minClipTime, the end in start + minClipTime..the video's length.
        val trim = SelectAreaTimelineListener(activity, activity)
        trim.onTouchDown()
        // Moving the start by +9000 clamps it to 2000 - 100 = 1900, so minClipTime is 100 ms here.
        trim.onChange(9000, 0, false)
        assertEquals(1900L, clip.startTime)
        // A negative move clamps the start to 0.
        trim.onChange(-9000, 0, false)
        assertEquals(0L, clip.startTime)
        // The end can't pass the video's 2000 ms.
        trim.onChange(0, 9000, false)
        assertEquals(2000L, clip.endTime)
        // The end clamps to start 0 + 100 = 100.
        trim.onChange(0, -9000, false)
        assertEquals(100L, clip.endTime)
        trim.onTouchUp()
        // On release, the timeline takes the trimmed clip's 100 ms.
        assertEquals(100L, activity.timeLineValue.duration)

        // A tap on a tag drops the clip selection and puts the area on the tag.
        val tag = TagItem(0, 50, "tag")
        b.tagView.data.add(tag)
        // Tapped just right of the view's middle, where the test expects the 0..50 ms tag to lie.
        val x = b.tagView.width / 2f + 1
        touch(b.tagView, x to 20f, x to 20f)
        assertEquals(null, activity.selectedClip)
        assertEquals(tag, b.tagView.activeItem)
        assertEquals(0L to 50L, b.selectAreaView.startTime to b.selectAreaView.endTime)
        // With a tag active, the remove button shows.
        assertEquals(View.VISIBLE, b.ivRemove.visibility)
    }

    companion object {
        /**
         * Duration and size given to the retriever for the temp copy: 2000 ms and 64x48, matching
         * the clip video() makes.
         */
        val META = mapOf(METADATA_KEY_DURATION to "2000", METADATA_KEY_VIDEO_WIDTH to "64", METADATA_KEY_VIDEO_HEIGHT to "48")
    }
}
