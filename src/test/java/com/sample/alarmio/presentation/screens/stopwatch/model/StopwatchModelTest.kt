/*
 * Drives StopwatchModel directly, advancing the main looper's clock to set elapsed time. It checks
 * that each registered pair holds the lap time first and the overall time second.
 */
package com.sample.alarmio.presentation.screens.stopwatch.model

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AndroidJUnit4::class)
class StopwatchModelTest {
    @Test
    fun lapTimeIsTheDifferenceOfOverallTimes() {
        val model = StopwatchModel()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        model.pauseResumeStopwatch(context)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        model.registerTimeStamp()
        // Paused time does not count.
        model.pauseResumeStopwatch(context)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000))
        model.pauseResumeStopwatch(context)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        model.registerTimeStamp()
        model.stopStopwatch(context)
        // 1000 ms run before the pause and 2500 ms after resuming give (1000, 1000) and (2500,
        // 3500). The 5000 ms spent paused add nothing.
        assertEquals(listOf(1000 to 1000, 2500 to 3500), model.rememberedTimeStamps.toList())
    }
}
