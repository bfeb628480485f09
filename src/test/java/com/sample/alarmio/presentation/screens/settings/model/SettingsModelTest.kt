/*
 * Checks that a new SettingsModel reads its theme, colour theme and custom colour from
 * Preferences, and falls back to SYSTEM for both themes when nothing is stored.
 */
package com.sample.alarmio.presentation.screens.settings.model

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.sample.alarmio.util.Preferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class SettingsModelTest {
    @Test
    fun readsSavedChoicesElseDefaults() {
        SettingsModel().run {
            assertEquals(SettingsModel.Theme.SYSTEM, themeMode)
            assertEquals(SettingsModel.ColorTheme.SYSTEM, colorTheme)
        }
        // The enums are stored by constant name, so these strings must match the constants
        // exactly.
        Preferences.edit {
            putString("theme", "AMOLED")
            putString("colorTheme", "CATPPUCCIN")
            putInt("customColor", 0xFF40A02B.toInt())
        }
        SettingsModel().run {
            assertEquals(SettingsModel.Theme.AMOLED, themeMode)
            assertEquals(SettingsModel.ColorTheme.CATPPUCCIN, colorTheme)
            assertEquals(0xFF40A02B.toInt(), customColor)
        }
    }
}
