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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import kotlin.math.abs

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

    private fun texts() = rule.onAllNodes(hasText("", substring = true)).fetchSemanticsNodes()
        .map { it.config[SemanticsProperties.Text].joinToString() }

    // "mm:ss.hh" to hundredths of a second.
    private fun hundredths(text: String) =
        text.substring(0, 2).toInt() * 6000 + text.substring(3, 5).toInt() * 100 + text.substring(6).toInt()

    @Test
    fun startLapsPauseResumeStopReset() {
        rule.onNode(hasText("Stopwatch") and isSelectable()).click()
        rule.onNode(playPause).click()
        rule.advance(1500)
        rule.onNodeWithText("Register Lap").click()
        rule.advance(2000)
        rule.onNodeWithText("Register Lap").click()
        rule.onNode(playPause).click()

        // Paused: the time holds, and the table lists both laps; a lap time is the difference of
        // the overall times (to the hundredth shown).
        val shown = texts()
        rule.advance(1000)
        assertEquals(shown, texts())
        rule.onNodeWithText("Lap time").assertExists()
        val (lap1, overall1, lap2, overall2) = shown.filter { it.matches(Regex("\\d\\d:\\d\\d\\.\\d\\d")) }
        assertEquals(lap1, overall1)
        assertTrue(abs(hundredths(overall2) - hundredths(overall1) - hundredths(lap2)) <= 1)
        assertTrue(hundredths(lap2) >= 200)

        rule.onNodeWithText("Reset").assertExists()
        rule.onNode(playPause).click()
        rule.advance(500)
        rule.onNodeWithText("Stop").click()
        rule.onNodeWithText("Reset").click()
        rule.onNodeWithText("Lap time").assertDoesNotExist()
        rule.onNodeWithText("Reset").assertDoesNotExist()
        rule.onNodeWithText("Stop").assertDoesNotExist()
    }
}
