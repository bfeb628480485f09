/*
 * Launches PromptActivity with the platform AlarmClock actions and drives its Compose screen. It
 * checks what each action leaves behind: a saved alarm for ACTION_SET_ALARM and a scheduled timer
 * for ACTION_SET_TIMER. Every launch carries the same extras whatever the action: 6:15, the
 * message Wake up, and a length of 90 seconds. The alarm assertions use waitFor to wait until the
 * save shows up in savedAlarms().
 */
package com.sample.alarmio.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.AlarmClock
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.sample.alarmio.presentation.screens.alarm.app
import com.sample.alarmio.presentation.screens.alarm.savedAlarms
import com.sample.alarmio.presentation.screens.alarm.waitFor
import com.sample.alarmio.presentation.screens.timer.model.TimerModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class PromptActivityTest {
    /**
     * An empty rule hosts no content of its own. It finds the Compose tree of whatever activity
     * ActivityScenario launched.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun launch(action: String) =
        ActivityScenario.launch<PromptActivity>(Intent(app, PromptActivity::class.java).setAction(action).apply {
            putExtra(AlarmClock.EXTRA_HOUR, 6)
            putExtra(AlarmClock.EXTRA_MINUTES, 15)
            putExtra(AlarmClock.EXTRA_MESSAGE, "Wake up")
            putExtra(AlarmClock.EXTRA_LENGTH, 90)
        })

    @Test
    fun setAlarmSavesTheEditedAlarm() {
        launch(AlarmClock.ACTION_SET_ALARM)
        // onNode fails if more than one node takes text input, so the label field must be the only
        // editable node; its content is replaced with Run.
        compose.onNode(hasSetTextAction()).performTextReplacement("Run")
        compose.onNodeWithText("Save").performScrollTo().performClick()

        waitFor { savedAlarms().isNotEmpty() }
        assertEquals("Run", savedAlarms().single().label)
        // The stored time is milliseconds after midnight: (6 * 60 + 15) * 60000 = 375 * 60000 =
        // 22,500,000 for 6:15 from EXTRA_HOUR and EXTRA_MINUTES.
        assertEquals((6 * 60 + 15) * 60_000L, savedAlarms().single().time)
    }

    @Test
    fun setAlarmSoundRowSavesAPickedFile() {
        val scenario = launch(AlarmClock.ACTION_SET_ALARM)
        compose.onNodeWithText("Default sound").performScrollTo().performClick()
        compose.onNodeWithText("Custom file").performClick()
        val file = Uri.parse("file:///sdcard/Music/bells.mp3")
        // Choosing Custom file starts an activity for result, and the test answers that last
        // started intent itself with RESULT_OK and the file URI, so no picker runs.
        scenario.onActivity {
            val pick = shadowOf(it).nextStartedActivityForResult
            shadowOf(it).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(file))
        }
        compose.onNodeWithText("Save").performScrollTo().performClick()

        waitFor { savedAlarms().isNotEmpty() }
        // The alarm must keep the returned URI as its exact string form.
        assertEquals(file.toString(), savedAlarms().single().soundUri)
    }

    @Test
    fun setTimerStartsTheTimerOnOk() {
        launch(AlarmClock.ACTION_SET_TIMER)
        // EXTRA_LENGTH is in seconds, so 90 shows as 1:30. Substring matching allows other text in
        // the same node.
        compose.onNodeWithText("1:30", substring = true).assertExists()
        compose.onNodeWithText("OK").performClick()
        // Runs the Compose dispatch the click posted: dropped at the test's end, it would stall Compose for later tests.
        compose.waitForIdle()

        // The timer is looked up on the TimerModel held in the application's ViewModelStore.
        // PromptActivity must therefore schedule through that shared instance, and exactly one
        // scheduled object is expected.
        assertEquals(1, ViewModelProvider(app)[TimerModel::class.java].scheduledObjects.value.size)
    }
}
