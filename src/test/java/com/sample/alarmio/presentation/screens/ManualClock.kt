/*
 * Steps time forward for Compose tests that run under Robolectric with a paused Compose clock,
 * then waits for idle.
 */
package com.sample.alarmio.presentation.screens

import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.junit4.ComposeTestRule
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * For tests that set mainClock.autoAdvance = false (long-clickable nodes can keep Compose's clock
 * busy under Robolectric): moves the main looper's clock and Compose's clock on together a frame
 * at a time, handing state changes to the recomposer before each frame.
 */
fun ComposeTestRule.advance(millis: Long) {
    var left = millis
    while (left > 0) {
        // Steps are at most 16 ms, so 40 ms runs as 16, 16 and 8, and the total always equals
        // millis exactly.
        val step = minOf(16, left)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
        Snapshot.sendApplyNotifications()
        mainClock.advanceTimeBy(step)
        left -= step
    }
    waitForIdle()
}
