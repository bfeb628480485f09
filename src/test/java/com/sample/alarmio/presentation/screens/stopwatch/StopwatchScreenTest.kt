package com.sample.alarmio.presentation.screens.stopwatch

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.sample.alarmio.presentation.screens.advance
import com.sample.alarmio.ui.MainActivity
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class StopwatchScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    // The start/pause button is the one clickable with neither text nor description.
    private val playPause = SemanticsMatcher("unlabelled button") {
        SemanticsActions.OnClick in it.config && SemanticsProperties.Text !in it.config &&
            SemanticsProperties.ContentDescription !in it.config
    }

    @Before
    fun manualClock() {
        rule.mainClock.autoAdvance = false
    }

    private fun SemanticsNodeInteraction.click() = performClick().also { rule.advance(20) }

    @Test
    fun startLapsPauseResumeStopReset() {
        rule.onNode(hasText("Stopwatch") and isSelectable()).click()
        rule.onNode(playPause).click()
        rule.advance(1480)
        rule.onNodeWithText("Register Lap").click()
        rule.advance(1980)
        rule.onNodeWithText("Register Lap").click()
        rule.onNodeWithText("Lap time").assertExists()
        // Lap 2: lap time about 2 s, overall time about 3.5 s (each click takes a few ms).
        rule.onNodeWithText("2").assertExists()
        rule.onNodeWithText("00:02.0", substring = true).assertExists()
        rule.onNodeWithText("00:03.5", substring = true).assertExists()

        rule.onNode(playPause).click()
        rule.advance(1000)
        rule.onNodeWithText("Register Lap").assertDoesNotExist()
        rule.onNodeWithText("Reset").assertExists()
        rule.onNode(playPause).click()
        rule.advance(400)
        rule.onNodeWithText("Stop").click()
        rule.onNodeWithText("04").assertExists() // the display: 00:04.00 (paused time not counted)
        rule.onNodeWithText("Reset").click()
        rule.advance(500)
        rule.onNodeWithText("Lap time").assertDoesNotExist()
        rule.onNodeWithText("Reset").assertDoesNotExist()
    }
}
