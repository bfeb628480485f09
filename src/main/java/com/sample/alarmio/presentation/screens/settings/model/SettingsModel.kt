/*
 * Holds the theme settings as Compose state, loaded from Preferences when the model is created.
 */
package com.sample.alarmio.presentation.screens.settings.model

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.sample.alarmio.R
import com.sample.alarmio.util.Preferences

/**
 * Theme choices, read from the saved preferences; SettingsScreen sets and saves them, and the
 * theme recomposes from these states.
 */
class SettingsModel : ViewModel() {
    /**
     * Preferences is read only in the initializers below; the states are not reloaded after that.
     */
    private val prefs = Preferences.getInstance()

    /**
     * Stored as enum names and parsed with valueOf; SYSTEM is the default when nothing is saved.
     */
    var themeMode by mutableStateOf(Theme.valueOf(prefs.getString("theme", Theme.SYSTEM.name)!!))
    var colorTheme by mutableStateOf(ColorTheme.valueOf(prefs.getString("colorTheme", ColorTheme.SYSTEM.name)!!))
    /**
     * The default matches the first swatch in ColorPref.
     */
    var customColor by mutableIntStateOf(prefs.getInt("customColor", 0xFF8839EF.toInt()))

    /**
     * resId holds each mode's display label.
     */
    enum class Theme(val resId: Int) {
        SYSTEM(R.string.system), LIGHT(R.string.light), DARK(R.string.dark), AMOLED(R.string.amoled)
    }

    /**
     * Only SYSTEM and CATPPUCCIN exist, and each carries its label resource.
     */
    enum class ColorTheme(val resId: Int) {
        SYSTEM(R.string.system), CATPPUCCIN(R.string.catppuccin)
    }
}
