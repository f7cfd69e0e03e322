/*
 * Walks the app from its launcher intent: each activity is built from the intent the previous one
 * started, run until it starts another or stays quiet, then its visible fragments and shown texts
 * are printed and its window drawn to a numbered PNG. The walk stops when a screen starts nothing
 * or after the fifth screen.
 */
package com.jaltato.customer.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import java.io.File
import java.time.Duration
import java.util.Locale
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The program's start (run by start.sh, not by the test suite): launches the manifest's launcher
 * activity, follows the app from screen to screen until it settles, prints each screen's activity,
 * fragments and visible texts, and saves a PNG of each under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val dir = File("target/screens").apply { mkdirs() }
        var screen = 0
        while (intent != null) {
            // The unchecked cast lets any launched class be built; the intent is passed so the
            // activity sees its extras.
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            // Settling first means the printout and image show the screen after its start-up work.
            intent = settle(activity)
            screen++
            val name = activity.javaClass.simpleName
            println("== Screen $screen: ${activity.javaClass.name}")
            if (activity is FragmentActivity) fragments(activity.supportFragmentManager).forEach { println("   fragment: $it") }
            texts(activity.window.decorView).forEach { println("   \"$it\"") }
            // Names files like 03-LoginActivity.png; Locale.ROOT keeps the digits plain.
            save(activity.window.decorView, File(dir, "%02d-%s.png".format(Locale.ROOT, screen, name)))
            // The cap ends the walk even if screens keep starting one another.
            if (screen >= 5) break
        }
    }

    /** Runs the app until it starts another activity (returned) or stays put for a few seconds (null). */
    private fun settle(activity: Activity): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var quiet = 0
        // 150 rounds of 20 ms looper time plus 20 ms real sleep, about 3 s of each; the sleep lets
        // background threads finish and post their results.
        while (quiet < 150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            app.nextStartedActivity?.let { return it }
            Thread.sleep(20)
            quiet++
        }
        return null
    }

    /**
     * Visible fragments in order, each followed by its own visible children.
     */
    private fun fragments(fm: FragmentManager): List<String> =
        fm.fragments.filter { it.isVisible }.flatMap { listOf(it.javaClass.name) + fragments(it.childFragmentManager) }

    private fun texts(view: View): List<String> = when {
        // A hidden view excludes everything under it; blank texts are skipped too.
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun save(root: View, file: File) {
        // Falls back to 1080×1920 when the window has not been given a size.
        val width = root.width.takeIf { it > 0 } ?: 1080
        val height = root.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   saved ${file.path}")
    }
}
