package com.torvetor.mods

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvetor.mods.ui.activities.splash.SplashActivity
import contentserver.ContentServer
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (README): runs the app with Robolectric as the Android host. It starts the
 * content-server stand-in and points the app at it, starts the launcher activity, runs the main
 * looper while the app's background threads work, starts each activity that the app starts, and
 * stops at the first screen that waits for the user. Each screen is printed and saved as a PNG
 * under target/screens/. Not a test: surefire runs it only when asked for by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() = run()

    /** The same start on a device whose network country is Russia (the Yandex ad path). */
    @Test
    @Config(shadows = [RussianNetwork::class])
    fun startOnRussianNetwork() = run()

    private fun run() {
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var screen = 1
        while (true) {
            val next = settle(activity)
            show(activity, screen++)
            val intent = next ?: break
            activity = Robolectric.buildActivity(
                Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent
            ).setup().get()
        }
        println("Waiting for the user on ${activity.javaClass.simpleName}")
    }

    /** Runs the main looper until the activity starts another one, or nothing changes for 3 s. */
    private fun settle(activity: Activity): Intent? {
        val looper = shadowOf(Looper.getMainLooper())
        var quiet = 0
        while (quiet < 30) {
            Thread.sleep(50)
            looper.idleFor(Duration.ofMillis(100))
            shadowOf(activity).nextStartedActivity?.let { return it }
            quiet = if (looper.isIdle) quiet + 1 else 0
        }
        return null
    }

    private fun show(activity: Activity, number: Int) {
        val root = activity.window.decorView
        println("== Screen $number: ${activity.javaClass.simpleName}, title \"${activity.title}\"")
        print(root)
        val dir = File("target/screens").apply { mkdirs() }
        val width = root.width.takeIf { it > 0 } ?: 1080
        val height = root.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(dir, "$number-${activity.javaClass.simpleName}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   saved ${file.path}")
    }

    private fun print(view: View) {
        if (!view.isShown) return
        when (view) {
            is TextView -> if (view.text.isNotBlank()) println("   text: ${view.text}")
            is RecyclerView -> println("   list: ${view.adapter?.itemCount ?: 0} items")
        }
        if (view is ViewGroup) (0 until view.childCount).forEach { print(view.getChildAt(it)) }
    }

    companion object {
        private lateinit var server: ContentServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = ContentServer.start(File("stubs/content"), 0)
            System.setProperty("content.server.url", server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }
}

