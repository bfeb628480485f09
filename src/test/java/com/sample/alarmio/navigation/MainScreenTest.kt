/*
 * Compose test on MainActivity. It walks the bottom tabs, opens settings and returns, then taps
 * the language action and checks that AppLanguageActivity was asked to start.
 */
package com.sample.alarmio.navigation

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.sample.alarmio.ui.AppLanguageActivity
import com.sample.alarmio.ui.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class MainScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun tabsSettingsAndLanguage() {
        // Starts on Alarm: its tab is selected and its top bar shows the same title.
        rule.onNode(isSelected() and hasText("Alarm")).assertExists()
        // The loop ends on Alarm, so the later back check starts from the same tab.
        for (tab in listOf("Clock", "Timer", "Stopwatch", "Alarm")) {
            rule.onNode(hasText(tab) and isSelectable()).performClick()
            rule.onNode(isSelected() and hasText(tab)).assertExists()
            // Two nodes carry the tab's name, the tab label and the top bar title, so the bar
            // follows the selected tab.
            rule.onAllNodesWithText(tab).assertCountEquals(2)
        }

        rule.onNodeWithContentDescription("Settings").performClick()
        rule.onNodeWithText("Appearance").assertExists()
        // The back arrow is the one clickable that is neither a choice nor a switch.
        rule.onNode(hasClickAction() and !isSelectable() and !isToggleable()).performClick()
        // Leaving settings returns to the Alarm tab that was open before.
        rule.onNode(isSelected() and hasText("Alarm")).assertExists()

        rule.onNodeWithContentDescription("Language").performClick()
        // Lets the click's work finish so its start request is recorded.
        rule.waitForIdle()
        // Drains every intent the activity started, since the language one need not be first.
        val started = generateSequence { shadowOf(rule.activity).nextStartedActivity }.toList()
        assertTrue(started.any { it.component?.className == AppLanguageActivity::class.java.name })
    }
}
