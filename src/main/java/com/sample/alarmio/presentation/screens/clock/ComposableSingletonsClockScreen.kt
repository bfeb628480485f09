package com.sample.alarmio.presentation.screens.clock

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Kept in an object so one lambda instance is created once and reused across compositions.
 */
object ComposableSingletonsClockScreen {
    // Add icon used as the content of the clock screen's action button
    internal val addIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Rounded.Add, contentDescription = null)
    }
}
