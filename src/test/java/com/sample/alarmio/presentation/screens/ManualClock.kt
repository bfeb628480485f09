package com.sample.alarmio.presentation.screens

import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * For tests that set mainClock.autoAdvance = false (long-clickable nodes can keep Compose's clock
 * busy under Robolectric): moves the main looper's clock and Compose's clock together.
 */
fun ComposeTestRule.advance(millis: Long) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    mainClock.advanceTimeBy(millis)
    waitForIdle()
}
