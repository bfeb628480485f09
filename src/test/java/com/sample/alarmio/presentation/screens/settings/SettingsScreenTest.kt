/*
 * Checks the Settings screen end to end: each choice changes what is drawn or stored, and all of
 * it comes back after the models are dropped and the activity is recreated. Theme choices are
 * verified by rendering the window into a bitmap and measuring background luminance. The other
 * choices are verified through Preferences keys and the selected or off state of nodes. Native
 * graphics mode is what lets that rendering produce real pixels.
 */
package com.sample.alarmio.presentation.screens.settings

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isOff
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.sample.alarmio.App
import com.sample.alarmio.ui.MainActivity
import com.sample.alarmio.util.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    // Luminance of the screen's background, at the left edge below the top bar.
    private fun backgroundLuminance(): Float {
        // Waits for the theme change to recompose before the window is drawn.
        rule.waitForIdle()
        val view = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Reads the pixel 4 px from the left at three quarters of the height, for example row 1800
        // on a 2400 px window. Luminance runs from 0 for black to 1 for white.
        return Color(bitmap.getPixel(4, view.height * 3 / 4)).luminance()
    }

    private fun openSettings() = rule.onNodeWithContentDescription("Settings").performClick()

    @Test
    fun choicesAreAppliedAndKeptAfterRestart() {
        openSettings()
        rule.onNodeWithText("Light").performClick()
        assertTrue(backgroundLuminance() > 0.7f)
        rule.onNodeWithText("Dark").performClick()
        assertTrue(backgroundLuminance() < 0.2f)

        rule.onNodeWithText("Custom").performClick()
        // The third colour swatch (swatches are the choices without text).
        rule.onAllNodes(isSelectable() and !hasText("", substring = true))[2].performScrollTo().performClick()
        for (switch in listOf("Show seconds", "Use number keypad for the timer", "Show preset timers")) {
            // performScrollTo brings each switch into view before it is clicked.
            rule.onNodeWithText(switch).performScrollTo().performClick()
        }

        val prefs = Preferences.getInstance()
        assertEquals("DARK", prefs.getString("theme", null))
        assertEquals("CATPPUCCIN", prefs.getString("colorTheme", null))
        // The third swatch's colour, stored as an ARGB int. 0 is the value returned when the key
        // is missing.
        assertEquals(0xFFFE640B.toInt(), prefs.getInt("customColor", 0))

        // Back to the tabs, then start again: the process-wide models go, the activity is new.
        rule.onNode(hasClickAction() and !isSelectable() and !isToggleable()).performClick()
        (rule.activity.application as App).viewModelStore.clear()
        // The luminance check right after the recreate shows the dark theme is applied before
        // Settings is opened again.
        rule.activityRule.scenario.recreate()
        assertTrue(backgroundLuminance() < 0.2f)
        openSettings()
        rule.onNode(hasText("Dark") and isSelected()).assertExists()
        rule.onNode(hasText("Custom") and isSelected()).assertExists()
        rule.onNode(isSelectable() and !hasText("", substring = true) and isSelected()).assertExists()
        // One click turned these two switches off, so they were on before. timerUsePicker, by
        // contrast, was switched on.
        rule.onNode(hasText("Show seconds") and isOff()).assertExists()
        rule.onNode(hasText("Show preset timers") and isOff()).assertExists()
        assertTrue(prefs.getBoolean("timerUsePicker", false))
    }
}
