/*
 * Two Window extensions. The first makes an activity window draw edge to edge and hides the
 * navigation bar until a swipe; it uses the insets controller on Android 11 and later and legacy
 * system UI flags before that. The second makes a dialog full width and wrap-content high,
 * centered, with a half-strength dim behind a transparent background.
 */
package coder.apps.space.library.extension

import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.graphics.drawable.toDrawable
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * 设置 Activity Window 的 Flag
 */
fun Window.applyMaterialConfig() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // Content is laid out behind the system bars, so views must apply window insets
        // themselves.
        WindowCompat.setDecorFitsSystemWindows(this, false)
        WindowCompat.getInsetsController(this, decorView).let {
            it.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            it.hide(WindowInsetsCompat.Type.navigationBars())
        }
    } else {
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        decorView.systemUiVisibility =
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        statusBarColor = Color.TRANSPARENT
    }
}

/**
 * 设置 Dialog Window 的 Flag
 */
fun Window.applyDialogConfig() {
    val params = attributes
    params?.run {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        gravity = Gravity.CENTER
    }
    // Assigning attributes back is what makes the window apply the edited width, height and
    // gravity.
    attributes = params
    setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    setDimAmount(0.5f)
    setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
}
