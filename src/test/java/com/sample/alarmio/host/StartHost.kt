/*
 * Runs the app under Robolectric as a device would start it. It reads start properties, builds the
 * first intent with its extras and launches it. It then advances the main looper in 100 ms steps,
 * launching each newly started activity and popping finished ones. At the end it draws the top
 * activity and any windows over it into a PNG.
 */
package com.sample.alarmio.host

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.WindowManager
import android.view.WindowManagerGlobal
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration
import java.util.Properties

// The host's start (tools/start.sh): starts an activity as a phone does, runs the main looper, draws the screen.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class StartHost {

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun start() {
        // The file path comes from the start.args system property and defaults to
        // target/start.properties. A missing file throws.
        val args = Properties().apply { File(System.getProperty("start.args", "target/start.properties")).reader().use { load(it) } }
        args.getProperty("config_url")?.let { System.setProperty("alarmio.config_url", it) }
        // An explicit activity wins over an action. With neither, the package's launcher intent is
        // used, and it must exist.
        val intent = when {
            args.getProperty("activity") != null -> Intent().setClassName(app, args.getProperty("activity"))
            args.getProperty("action") != null -> Intent(args.getProperty("action")).setPackage(app.packageName)
            else -> app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        }
        args.stringPropertyNames().filter { it.startsWith("extra.") }.forEach {
            val value = args.getProperty(it)
            val key = it.removePrefix("extra.")
            // Values that parse as Int are put as Int extras and others as Strings: extra.count=3
            // gives Int 3, and extra.label=3a gives "3a".
            value.toIntOrNull()?.let { n -> intent.putExtra(key, n) } ?: intent.putExtra(key, value)
        }
        val stack = ArrayList<ActivityController<out Activity>>()
        launch(intent, stack)
        val looper = shadowOf(Looper.getMainLooper())
        // seconds defaults to 12, giving 120 steps of 100 ms of looper time.
        repeat((args.getProperty("seconds", "12").toDouble() * 10).toInt()) {
            Thread.sleep(100) // lets background threads (config fetch, database) keep pace with app time
            looper.idleFor(Duration.ofMillis(100))
            // Launches every activity started during the step, in the order they were started.
            while (true) launch(shadowOf(app).nextStartedActivity ?: break, stack)
            val top = stack.lastOrNull()
            // A finishing top activity is torn down and popped, and the one beneath it is
            // restarted and resumed as if returned to.
            if (top != null && top.get().isFinishing) {
                top.pause().stop().destroy()
                stack.removeAt(stack.size - 1)
                stack.lastOrNull()?.restart()?.resume()
            }
        }
        val out = File(args.getProperty("out", "target/start.png")).absoluteFile
        val top = stack.lastOrNull()?.get()
        if (top != null) {
            val view = top.window.decorView
            // Sizes are kept at least 1 because createBitmap throws for a zero width or height.
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            view.draw(canvas)
            // windows opened over the activity (dialogs), centred, with their dim
            val global = WindowManagerGlobal.getInstance()
            val roots = global.viewRootNames.map { global.getRootView(it) }
            // Root views registered after the activity's decor view are windows opened over it.
            // Only shown ones with a width are drawn, in registration order.
            roots.drop(roots.indexOf(view) + 1).filter { it.isShown && it.width > 0 }.forEach { window ->
                val params = window.layoutParams as? WindowManager.LayoutParams
                if (params != null && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                    // Dims everything drawn so far: a dimAmount of 0.6 gives alpha 153.
                    canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
                }
                canvas.save()
                // Centres the window: a 600 px window on a 720 px bitmap is shifted 60 px.
                canvas.translate((bitmap.width - window.width) / 2f, (bitmap.height - window.height) / 2f)
                window.draw(canvas)
                canvas.restore()
            }
            out.parentFile?.mkdirs()
            out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("START: PNG written to $out")
        }
        println("START: activity on top: ${top?.javaClass?.name ?: "none"}")
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent, stack: ArrayList<ActivityController<out Activity>>) {
        // The class comes from the explicit component, else the first default-matching activity,
        // else any matching activity.
        val className = intent.component?.className
            ?: app.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).firstOrNull()?.activityInfo?.name
            ?: app.packageManager.queryIntentActivities(intent, 0).firstOrNull()?.activityInfo?.name
        val cls = className?.let { runCatching { Class.forName(it) }.getOrNull() }
        // Unresolved or unloadable classes are only logged, so intents aimed outside the app don't
        // stop the run.
        if (cls == null) {
            println("START: started outside the app: $intent")
            return
        }
        println("START: launching ${cls.name}")
        val previous = stack.lastOrNull()
        // setup takes the new activity through create, start and resume before the previous one is
        // paused and stopped.
        stack.add(Robolectric.buildActivity(cls as Class<Activity>, intent).setup())
        if (previous != null) {
            previous.pause().stop()
            // An activity that finished itself while starting the next one is destroyed at once
            // and dropped from the stack.
            if (previous.get().isFinishing) {
                previous.destroy()
                stack.remove(previous)
            }
        }
    }
}
