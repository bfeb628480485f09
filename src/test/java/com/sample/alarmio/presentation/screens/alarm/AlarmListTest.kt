/*
 * Compose test that alarms created through alarmModel are listed. It also checks that switching
 * one off disables it in the database and cancels its scheduled alarm, and that swiping and
 * confirming deletes it.
 */
package com.sample.alarmio.presentation.screens.alarm

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.compose.ui.test.hasAnyAncestor
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.sample.alarmio.domain.model.Alarm
import com.sample.alarmio.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class AlarmListTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun alarmsAreListedToggledAndDeletedInTheDatabase() {
        // 27,000,000 ms is 7:30 and 32,400,000 ms is 9:00. Days 1 to 5 are expected to show as
        // "Weekdays".
        alarmModel.createAlarm(app, Alarm(time = 27_000_000, label = "Work", repeat = true, days = listOf(1, 2, 3, 4, 5)))
        alarmModel.createAlarm(app, Alarm(time = 32_400_000, label = "Once"))
        // Waits until both alarms are stored and both are scheduled with the alarm manager.
        waitFor { savedAlarms().size == 2 && alarmManager.scheduledAlarms.size == 2 }
        compose.waitUntil { compose.onAllNodes(hasText("Once")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Weekdays").assertExists()

        // Switch "Once" off: kept off and no longer set.
        compose.onNode(isToggleable() and hasAnyAncestor(hasText("Once"))).performClick()
        // Disabling drops the scheduled count from 2 to 1, while the row stays with enabled false.
        waitFor { savedAlarms().single { it.label == "Once" }.enabled.not() && alarmManager.scheduledAlarms.size == 1 }

        // Swipe it away and confirm.
        compose.onNodeWithText("Once").performTouchInput { swipeRight() }
        compose.onNodeWithText("OK").performClick()
        waitFor { savedAlarms().size == 1 }
        // Only Work remains, so the swipe removed the right alarm.
        assertEquals("Work", savedAlarms().single().label)
    }
}
