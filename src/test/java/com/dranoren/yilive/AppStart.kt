package com.dranoren.yilive

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app in its host, Robolectric, the way a phone does: launches the launcher activity of the
 * manifest, follows each activity it starts, and reports every screen it reaches, saving a screenshot of
 * each under target/screens. Run it with the README's start command; it is not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val screens = File("target/screens").apply { mkdirs() }
        // The manifest's launcher activity; if this is null, the loop never runs.
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var step = 0
        // At most 10 screens, so activities that start each other in a cycle still end the run.
        while (intent != null && step < 10) {
            val name = intent.component!!.className
            @Suppress("UNCHECKED_CAST")
            val activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup().get()
            // Runs 10 s of posted work, so delayed starts such as a splash timer fire before the
            // next screen is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            step++
            println("screen $step: $name${if (activity.isFinishing) " (finished)" else ""}")
            val root = activity.window.decorView
            // A window that was never laid out has size 0, which createBitmap rejects, so that
            // screen gets no screenshot.
            if (root.width > 0 && root.height > 0) {
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                File(screens, "$step-${name.substringAfterLast('.')}.png").outputStream().use {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                }
            }
            // Takes the first activity this one started; null ends the run.
            intent = shadowOf(activity).nextStartedActivity
        }
    }
}
