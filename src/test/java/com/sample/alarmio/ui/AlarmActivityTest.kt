/*
 * Follows an alarm from creation, through AlarmManager, to the full-screen alert and back. Alarms
 * are made through the shared AlarmModel, and waitFor waits for the scheduling to reach the
 * AlarmManager shadow. ring fires the next scheduled alarm, checks that AlarmActivity is what gets
 * started, and builds it from that intent. Each test then ends the alert by Snooze, Dismiss or
 * Back, destroys it through its controller, and checks vibration, the next scheduled trigger and
 * the saved alarm's enabled flag.
 */
package com.sample.alarmio.ui

import android.content.Context
import android.os.Looper
import android.os.Vibrator
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.sample.alarmio.domain.model.Alarm
import com.sample.alarmio.presentation.screens.alarm.alarmManager
import com.sample.alarmio.presentation.screens.alarm.alarmModel
import com.sample.alarmio.presentation.screens.alarm.app
import com.sample.alarmio.presentation.screens.alarm.savedAlarms
import com.sample.alarmio.presentation.screens.alarm.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(AndroidJUnit4::class)
class AlarmActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val vibrator get() = shadowOf(app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)

    /** Fires the next alarm that AlarmManager holds and opens the alert it starts. */
    private fun ring(): ActivityController<AlarmActivity> {
        // !! fails the test at once when nothing is scheduled.
        alarmManager.fireAlarm(alarmManager.peekNextScheduledAlarm()!!)
        // Idling runs what the fired alarm posted, and that work must start the alert activity.
        shadowOf(Looper.getMainLooper()).idle()
        val alert = shadowOf(app).nextStartedActivity
        assertEquals(AlarmActivity::class.java.name, alert.component?.className)
        // setup takes the activity through create, start and resume. Waiting for "Wake up" shows
        // its Compose content is up.
        val controller = Robolectric.buildActivity(AlarmActivity::class.java, alert).setup()
        compose.waitUntil { compose.onAllNodes(hasText("Wake up")).fetchSemanticsNodes().isNotEmpty() }
        return controller
    }

    @Test
    fun oneTimeAlarmRingsSnoozesAndIsDismissed() {
        alarmModel.createAlarm(app, Alarm(time = 27_000_000, label = "Wake up", snoozeMinutes = 5))
        waitFor { alarmManager.scheduledAlarms.size == 1 }

        var alert = ring()
        assertTrue(vibrator.isVibrating)
        compose.onNodeWithText("Snooze").performClick()
        assertTrue(alert.get().isFinishing)
        // The controller owns this activity's lifecycle, so the activity is destroyed by hand once
        // it is finishing.
        alert.destroy()
        val snoozedAt = alarmManager.peekNextScheduledAlarm()!!.triggerAtTime - System.currentTimeMillis()
        // With a 5 min snooze, the next trigger measured from now must fall between 240 000 and
        // 300 000 ms, which allows for the time passed since the snooze.
        assertTrue(snoozedAt in 4 * 60_000..5 * 60_000)

        alert = ring()
        compose.onNodeWithText("Dismiss").performClick()
        assertTrue(alert.get().isFinishing)
        alert.destroy()
        assertFalse(vibrator.isVibrating)
        // After Dismiss, a one-time alarm is turned off in the database and nothing remains
        // scheduled.
        waitFor { !savedAlarms().single().enabled }
        assertTrue(alarmManager.scheduledAlarms.isEmpty())
    }

    @Test
    fun backOnTheAlertEndsTheAlarmAsDismissDoes() {
        alarmModel.createAlarm(app, Alarm(time = 27_000_000, label = "Wake up"))
        waitFor { alarmManager.scheduledAlarms.size == 1 }
        var alert = ring()
        alert.get().onBackPressedDispatcher.onBackPressed()
        assertTrue(alert.get().isFinishing)
        alert.destroy()
        waitFor { !savedAlarms().single().enabled }
        assertTrue(alarmManager.scheduledAlarms.isEmpty())

        // A repeating alarm stays on and is set again for its next day.
        alarmModel.updateAlarm(app, savedAlarms().single().copy(enabled = true, repeat = true, days = (0..6).toList()))
        waitFor { alarmManager.scheduledAlarms.size == 1 }
        alert = ring()
        alert.get().onBackPressedDispatcher.onBackPressed()
        alert.destroy()
        // Back on a repeating alarm schedules its next occurrence and leaves it enabled instead of
        // switching it off.
        waitFor { alarmManager.scheduledAlarms.size == 1 }
        assertTrue(savedAlarms().single().enabled)
    }
}
