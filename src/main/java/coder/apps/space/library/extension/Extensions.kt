/*
 * Shared helpers: start an activity, run a block later, switch view visibility and write debug
 * logs.
 */
package coder.apps.space.library.extension

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View

fun Activity.go(cls: Class<*>, isFinish: Boolean = false) {
    startActivity(Intent(this, cls))
    if (isFinish) finish()
}

fun delayed(millis: Long, block: () -> Unit) {
    // The block runs on the main thread whichever thread calls this; millis counts from the call.
    Handler(Looper.getMainLooper()).postDelayed(block, millis)
}

fun View.beGone() {
    visibility = View.GONE
}

fun View.beVisible() {
    visibility = View.VISIBLE
}

fun log(tag: String, message: String) {
    Log.d(tag, message)
}

/** The receiver is the tag; the JVM name keeps it apart from log(tag, message). */
@JvmName("logWithTag")
fun String.log(message: String) = log(this, message)
