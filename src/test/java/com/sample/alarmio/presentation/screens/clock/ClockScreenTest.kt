/*
 * Drives the Clock tab of MainActivity and checks the screen and what it persists: zones in the
 * database's time-zone table and the sort order in Preferences. The ClockModel comes from the
 * application's ViewModelStore with its factory, so the test and the screen share one instance,
 * and select uses it to save zones without the dialog. waitForText polls the semantics tree
 * because saves and reloads finish asynchronously. Two tests clear that store and recreate the
 * activity to show that the state comes back from storage.
 */
package com.sample.alarmio.presentation.screens.clock

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import org.robolectric.annotation.Config
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.sample.alarmio.App
import com.sample.alarmio.data.database.DatabaseHolder
import com.sample.alarmio.domain.model.Alarm
import com.sample.alarmio.presentation.screens.clock.model.ClockModel
import com.sample.alarmio.ui.MainActivity
import com.sample.alarmio.util.Preferences
import com.sample.alarmio.util.TimeHelper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import java.util.TimeZone

@RunWith(AndroidJUnit4::class)
class ClockScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Looked up on each use, so after viewModelStore.clear() the provider builds a new ClockModel
     * rather than handing back the cleared one.
     */
    private val model get() = ViewModelProvider(App.app!!, ClockModel.factory)[ClockModel::class.java]

    /**
     * The selectable matcher narrows the match to the tab itself.
     */
    private fun openClock() = rule.onNode(hasText("Clock") and isSelectable()).performClick()

    /**
     * Waits up to 5 s until exactly count nodes show the text. A count of 0 waits for the text to
     * disappear.
     */
    private fun waitForText(text: String, count: Int = 1) = rule.waitUntil(5000) {
        rule.onAllNodesWithText(text).fetchSemanticsNodes().size == count
    }

    private fun select(vararg names: String) {
        // Runs on the UI thread and saves the catalogue entries whose zoneName is in names, in
        // catalogue order. Each name must then appear exactly once on screen.
        rule.runOnUiThread { model.saveTimeZones(model.timeZones.filter { it.zoneName in names }) }
        names.forEach { waitForText(it) }
    }

    private fun saved() = runBlocking { DatabaseHolder.db.timeZonesDao().getAll().first() }.map { it.zoneName }

    /**
     * Top edge in root coordinates, used to compare which of two rows sits higher.
     */
    private fun top(text: String) = rule.onNodeWithText(text).getUnclippedBoundsInRoot().top

    @Test
    fun showsDateTimeAndNextAlarm() {
        openClock()
        // The first element of the pair that formatDateTime returns is the date text for the
        // current time.
        rule.onNodeWithText(TimeHelper.formatDateTime(TimeHelper.getTimeByZone()).first).assertExists()
        // Matches a time with seconds, such as 9:05:07 or 17:05:07.
        val clockTime = Regex("\\d{1,2}:\\d{2}:\\d{2}")
        rule.onNode(SemanticsMatcher("time") { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { clockTime.matches(it.text) }
        }).assertExists()
        // No alarm: no alarm time next to the date.
        rule.onAllNodesWithText("\u2022").assertCountEquals(0)

        // (7 * 60 + 30) minutes expressed in milliseconds, inserted straight through the DAO. The
        // screen picks it up from the database and shows 7:30 AM.
        runBlocking { DatabaseHolder.db.alarmsDao().insert(Alarm(time = (7 * 60 + 30) * 60_000L)) }
        waitForText("7:30 AM")
    }

    @Test
    fun addZonesWithSearchDialog() {
        openClock()
        rule.onNodeWithContentDescription("Select time zone").performClick()
        rule.onNode(hasSetTextAction()).performTextInput("tok")
        rule.onNodeWithText("Tokyo").performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("new y")
        rule.onNodeWithText("New York").performClick()
        // Tokyo, picked under the search "tok", stays picked after the search text is replaced
        // with "new y", so Confirm saves both zones.
        rule.onNodeWithText("Confirm").performClick()

        waitForText("Tokyo")
        waitForText("New York")
        // The saved row also shows Japan for Tokyo.
        rule.onNodeWithText("Japan").assertExists()
        assertEquals(setOf("Tokyo", "New York"), saved().toSet())

        // The catalogue stays whole after Confirm.
        rule.onNodeWithContentDescription("Select time zone").performClick()
        rule.onNode(hasSetTextAction()).performTextInput("lond")
        rule.onNodeWithText("London").assertExists()
    }

    @Test
    fun searchShowsOffsetsAndNoMatchShowsNoZones() {
        openClock()
        rule.onNodeWithContentDescription("Select time zone").performClick()
        rule.onNode(hasSetTextAction()).performTextInput("kolk")
        // Kolkata's offset shows its minutes (GMT+5:30), while Honolulu's whole-hour offset shows
        // none (GMT-10).
        rule.onNodeWithText("GMT+5:30").assertExists()
        rule.onNode(hasSetTextAction()).performTextReplacement("honol")
        rule.onNodeWithText("GMT-10").assertExists()
        rule.onNode(hasSetTextAction()).performTextReplacement("xyzzy")
        rule.onAllNodesWithText("GMT", substring = true).assertCountEquals(0)
    }

    @Test
    fun sortOrderIsAppliedAndKept() {
        openClock()
        select("Tokyo", "Vancouver")
        assertTrue(top("Tokyo") < top("Vancouver"))

        // The sort button is the one clickable without text or description.
        rule.onNode(hasClickAction() and SemanticsMatcher("unlabelled") {
            it.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty() &&
                it.config.getOrNull(SemanticsProperties.ContentDescription).isNullOrEmpty()
        }).performClick()
        // Sorting by Offset puts Vancouver, behind UTC, above Tokyo, which is ahead of it.
        // waitUntil gives the list time to reorder.
        rule.onNodeWithText("Offset").performClick()
        rule.waitUntil(5000) { top("Vancouver") < top("Tokyo") }

        assertEquals("Offset", Preferences.getInstance().getString("clockSortOrder", null))
        // Start again with new models: the zones and their order are kept.
        rule.runOnUiThread { App.app!!.viewModelStore.clear() }
        rule.activityRule.scenario.recreate()
        openClock()
        waitForText("Tokyo")
        assertTrue(top("Vancouver") < top("Tokyo"))
    }

    @Test
    fun swipeDeletesAfterConfirm() {
        openClock()
        select("Tokyo")
        // Vertical centre of the Tokyo row in Dp. toPx converts it inside the touch scope.
        val y = rule.onNodeWithText("Tokyo").getUnclippedBoundsInRoot().let { (it.top + it.bottom) / 2 }
        val swipe = {
            rule.onRoot().performTouchInput {
                // A left-to-right swipe across nearly the full width, 20 px in from each edge,
                // lasting 300 ms. Each swipe opens the confirmation dialog.
                swipe(Offset(20f, y.toPx()), Offset(width - 20f, y.toPx()), 300)
            }
        }
        swipe()
        rule.onNodeWithText("Cancel").performClick()
        assertEquals(listOf("Tokyo"), saved())

        swipe()
        rule.onNodeWithText("Delete world clock?").assertExists()
        rule.onNodeWithText("OK").performClick()
        // Waits for zero Tokyo nodes, meaning the row is gone, before reading the database.
        waitForText("Tokyo", 0)
        assertEquals(emptyList<String>(), saved())
    }

    /**
     * h1200dp gives a screen tall enough for all four selected rows to be composed at once.
     */
    @Test
    @Config(qualifiers = "h1200dp")
    fun offsetTextAheadBehindAndSame() {
        val local = TimeZone.getDefault()
        // With UTC as the local zone the expected texts are fixed: Tokyo +9, Honolulu -10, Kolkata
        // +5:30 and Abidjan 0.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        try {
            openClock()
            select("Tokyo", "Honolulu", "Kolkata", "Abidjan")
            rule.onNodeWithText("9 hours ahead").assertExists()
            rule.onNodeWithText("10 hours behind").assertExists()
            rule.onNodeWithText("5 hours 30 min ahead").assertExists()
            rule.onNodeWithText("Same time as here").assertExists()
        } finally {
            // TimeZone.setDefault is JVM-wide, so the original zone is restored even when an
            // assertion fails. Without this, the change would leak into later tests.
            TimeZone.setDefault(local)
        }
    }
}
