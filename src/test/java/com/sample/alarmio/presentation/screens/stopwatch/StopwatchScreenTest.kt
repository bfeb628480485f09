package com.sample.alarmio.presentation.screens.stopwatch

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.sample.alarmio.ui.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AndroidJUnit4::class)
class StopwatchScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    // The start/pause button is the one clickable with neither text nor description.
    private val playPause = SemanticsMatcher("unlabelled button") {
        SemanticsActions.OnClick in it.config && SemanticsProperties.Text !in it.config &&
            SemanticsProperties.ContentDescription !in it.config
    }

    private fun advance(millis: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        rule.waitForIdle()
    }

    @Test
    fun startLapsPauseResumeStopReset() {
        rule.onNode(hasText("Stopwatch") and isSelectable()).performClick()
        rule.onNode(playPause).performClick()
        advance(1500)
        rule.onNodeWithText("Register Lap").performClick()
        advance(2000)
        rule.onNodeWithText("Register Lap").performClick()
        rule.onNodeWithText("Lap time").assertExists()
        // Lap 2: its lap time about 2 s, its overall time about 3.5 s (frames move the clock a little).
        rule.onNodeWithText("2").assertExists()
        rule.onNodeWithText("00:02.", substring = true).assertExists()
        rule.onNodeWithText("00:03.", substring = true).assertExists()

        rule.onNode(playPause).performClick()
        rule.onNodeWithText("Register Lap").assertDoesNotExist()
        rule.onNodeWithText("Reset").assertExists()
        rule.onNode(playPause).performClick()
        advance(500)
        rule.onNodeWithText("Stop").performClick()
        rule.onNodeWithText("Reset").performClick()
        rule.onNodeWithText("Lap time").assertDoesNotExist()
        rule.onNodeWithText("Reset").assertDoesNotExist()
    }
}
