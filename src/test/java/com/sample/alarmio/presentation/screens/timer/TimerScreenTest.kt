/*
 * Exercises the Timer tab with the dial and with the keypad, covering the running-timer controls,
 * preset timers and the notification at a timer's end. Compose's main clock does not advance on
 * its own, and each click is followed by rule.advance(500), so countdowns move only by the amounts
 * the test gives. The keypad tests set timerUsePicker before opening the tab, and the dial tests
 * leave it unset. Presets are checked once on screen and once through a new TimerModel, which
 * reads what was kept.
 */
package com.sample.alarmio.presentation.screens.timer

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTouchInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.sample.alarmio.domain.model.PersistentTimer
import com.sample.alarmio.presentation.screens.advance
import com.sample.alarmio.presentation.screens.timer.model.TimerModel
import com.sample.alarmio.ui.MainActivity
import com.sample.alarmio.util.NotificationHelper
import com.sample.alarmio.util.Preferences
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class TimerScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Before
    fun manualClock() {
        // Set before each test's steps run, so countdowns and animations stay still until they are
        // advanced explicitly.
        rule.mainClock.autoAdvance = false
    }

    private fun SemanticsNodeInteraction.click() = performClick().also { rule.advance(500) }

    private fun openTimerTab() = rule.onNode(hasText("Timer") and isSelectable()).click()

    // The dial's wheels (hours, minutes, seconds) are pagers showing the page after the current one.
    private fun setWheel(wheel: Int, value: Int) {
        // Scrolls to one page before the wanted one, for example index 6029 for the value 30,
        // because the wheel shows the page after the current one. Wheel 0 is hours, 1 is minutes
        // and 2 is seconds.
        rule.onAllNodes(hasScrollToIndexAction())[wheel].performScrollToIndex(6000 + value - 1)
        rule.advance(500)
    }

    @Test
    fun dialTimerCountsDownAndNotifiesAtItsEnd() {
        openTimerTab()
        // Minutes set to 1 and seconds set to 30 give 01:30.
        setWheel(1, 1)
        setWheel(2, 30)
        rule.onNodeWithContentDescription("Start timer").click()
        rule.onNodeWithText("01:30").assertExists()
        rule.advance(1000)
        rule.onNodeWithText("01:29").assertExists()
        // 89 s more completes the 90 s, so the timer has ended and posted its notification.
        rule.advance(89000)

        val manager = rule.activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails when no notification, or more than one, was posted.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Timer finished", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(NotificationHelper.TIMER_CHANNEL, notification.channelId)
        // The finished timer leaves the list, and the picker shows again.
        rule.onNodeWithContentDescription("Start timer").assertExists()
    }

    @Test
    fun keypadEntryWithDeleteStartsThatTimer() {
        Preferences.edit { putBoolean("timerUsePicker", true) }
        openTimerTab()
        // Typing 2, 0, 0 reads as 2 min 00 s, shown as 02. Backspace drops the last digit and
        // leaves 20 s.
        for (key in listOf("2", "0", "0")) rule.onNodeWithText(key).click()
        rule.onNodeWithText("02").assertExists()
        rule.onNodeWithContentDescription("Backspace").click()
        rule.onNodeWithText("20").assertExists()
        rule.onNodeWithContentDescription("Start timer").click()
        rule.onNodeWithText("00:20").assertExists()

        // The running timer's controls: a paused timer holds its time; stop removes it.
        rule.onNodeWithContentDescription("Pause").click()
        rule.advance(3000)
        rule.onNodeWithText("00:20").assertExists()
        rule.onNodeWithContentDescription("Resume").assertExists()
        rule.onNodeWithContentDescription("Stop").click()
        rule.onNodeWithContentDescription("Start timer").assertExists()
    }

    @Test
    fun keypadShowsAndStartsATappedPresetsTime() {
        Preferences.edit { putBoolean("timerUsePicker", true) }
        openTimerTab()
        for (key in listOf("2", "5")) rule.onNodeWithText(key).click()
        rule.onNodeWithContentDescription("Add preset timer").click()
        // Typing 0 after adding the preset makes the entry 250, meaning 2 min 50 s, before the
        // preset is tapped.
        rule.onNodeWithText("0").click()
        // Tapping the 00:25 preset starts it, and Stop then returns to the keypad.
        rule.onNodeWithText("00:25").click()
        rule.onNodeWithContentDescription("Stop").click()

        // The keypad shows the preset's 25 s, not the 2 min 50 s typed before, and Start runs it.
        rule.onNodeWithText("25").assertExists()
        rule.onNodeWithText("50").assertDoesNotExist()
        rule.onNodeWithContentDescription("Start timer").click()
        rule.onNodeWithText("00:25").assertExists()
        rule.onNodeWithContentDescription("Stop").click()
    }

    @Test
    fun presetsAddStartRemoveAndKept() {
        openTimerTab()
        setWheel(2, 45)
        rule.onNodeWithContentDescription("Add preset timer").click()
        setWheel(2, 50)
        rule.onNodeWithContentDescription("Add preset timer").click()

        // A long press removes a preset, while a plain click starts it.
        rule.onNodeWithText("00:50").performTouchInput { longClick() }
        rule.advance(500)
        rule.onNodeWithText("00:50").assertDoesNotExist()
        rule.onNodeWithText("00:45").click()
        // The tapped preset runs: the list replaces the picker.
        rule.onNodeWithContentDescription("Pause").assertExists()
        rule.onNodeWithText("00:45").assertExists()
        rule.onNodeWithContentDescription("Stop").click()

        // A model made after a restart reads the kept presets.
        assertEquals(listOf(PersistentTimer(45)), TimerModel().persistentTimers.toList())
    }
}
