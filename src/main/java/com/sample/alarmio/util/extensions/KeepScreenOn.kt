/*
 * Ties the current view's keep-screen-on flag to composition.
 */
package com.sample.alarmio.util.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalView

/**
 * Keeps the screen on while this is composed.
 */
@Composable
fun KeepScreenOn() {
    val view = LocalView.current
    // Keyed on the view, so if the view changes, the old view's flag is cleared before the new one
    // is set.
    DisposableEffect(view) {
        view.keepScreenOn = true
        onDispose { view.keepScreenOn = false }
    }
}
