/*
 * Runs the Stopwatch tab through a start, two laps, a pause, a resume, a stop and a reset.
 * Robolectric's main-looper clock is advanced by hand, so elapsed times are known. advance moves
 * that clock and then lets Compose settle. texts snapshots every text on screen, and hundredths
 * turns a shown time into a number so lap and overall times can be compared.
 */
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.math.abs

@RunWith(AndroidJUnit4::class)
class StopwatchScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    // The start/pause button is the one clickable with neither text nor description.
    private val playPause = SemanticsMatcher("unlabelled button") {
        // The button is matched by its lack of labels, so giving it text or a description would
        // break every lookup that uses this matcher.
        SemanticsActions.OnClick in it.config && SemanticsProperties.Text !in it.config &&
            SemanticsProperties.ContentDescription !in it.config
    }

    private fun advance(millis: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        rule.waitForIdle()
    }

    private fun texts() = rule.onAllNodes(hasText("", substring = true)).fetchSemanticsNodes()
        .map { it.config[SemanticsProperties.Text].joinToString() }

    // "mm:ss.hh" to hundredths of a second.
    private fun hundredths(text: String) =
        text.substring(0, 2).toInt() * 6000 + text.substring(3, 5).toInt() * 100 + text.substring(6).toInt()

    @Test
    fun startLapsPauseResumeStopReset() {
        rule.onNode(hasText("Stopwatch") and isSelectable()).performClick()
        rule.onNode(playPause).performClick()
        advance(1500)
        rule.onNodeWithText("Register Lap").performClick()
        advance(2000)
        rule.onNodeWithText("Register Lap").performClick()
        rule.onNode(playPause).performClick()

        // Paused: the time holds, and the table lists both laps; a lap time is the difference of
        // the overall times (to the hundredth shown).
        val shown = texts()
        advance(1000)
        assertEquals(shown.take(4), texts().take(4))
        rule.onNodeWithText("Lap time").assertExists()
        // The first four mm:ss.hh texts are read as row one's lap and overall time, then row
        // two's. The first lap started at zero, so its lap and overall times are equal.
        val (lap1, overall1, lap2, overall2) = shown.filter { it.matches(Regex("\\d\\d:\\d\\d\\.\\d\\d")) }
        assertEquals(lap1, overall1)
        // hundredths turns 01:02.34 into 1 * 6000 + 2 * 100 + 34 = 6434. One hundredth of slack
        // allows for each shown value being rounded. The 2000 ms of the second lap give at least
        // 200 hundredths.
        assertTrue(abs(hundredths(overall2) - hundredths(overall1) - hundredths(lap2)) <= 1)
        assertTrue(hundredths(lap2) >= 200)

        rule.onNodeWithText("Reset").assertExists()
        rule.onNode(playPause).performClick()
        advance(500)
        rule.onNodeWithText("Stop").performClick()
        rule.onNodeWithText("Reset").performClick()
        rule.onNodeWithText("Lap time").assertDoesNotExist()
        rule.onNodeWithText("Reset").assertDoesNotExist()
        rule.onNodeWithText("Stop").assertDoesNotExist()
    }
}
