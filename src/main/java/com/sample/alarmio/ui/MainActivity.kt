/*
 * Hosts the app's Compose UI. It takes SettingsModel from App's store, works out dark mode and the
 * colour scheme from the saved theme settings, and draws the navigation host on the Alarm tab.
 * When the saved settings change, the recomposition applies the new theme.
 */
package com.sample.alarmio.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.rememberNavController
import com.sample.alarmio.App
import com.sample.alarmio.navigation.AppNavHost
import com.sample.alarmio.navigation.HomeRoutes
import com.sample.alarmio.presentation.screens.settings.model.SettingsModel
import com.sample.alarmio.presentation.screens.settings.model.SettingsModel.ColorTheme
import com.sample.alarmio.presentation.screens.settings.model.SettingsModel.Theme
import com.sample.alarmio.ui.theme.ClockYouTheme
import com.sample.alarmio.util.ThemeUtil

/** The main screen: the tabs and Settings, themed by the saved settings. */
class MainActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // The models come from App's store, which outlives this activity.
            CompositionLocalProvider(LocalViewModelStoreOwner provides application as App) {
                // Comes from App's store, so this is the same SettingsModel that the settings
                // screens change.
                val settingsModel: SettingsModel = viewModel()
                val mode = settingsModel.themeMode
                // SYSTEM follows the device; any mode other than LIGHT, AMOLED included, counts as
                // dark.
                val dark = if (mode == Theme.SYSTEM) isSystemInDarkTheme() else mode != Theme.LIGHT
                ClockYouTheme(
                    darkTheme = dark,
                    customColorScheme = if (settingsModel.colorTheme == ColorTheme.CATPPUCCIN) {
                        ThemeUtil.getSchemeFromSeed(settingsModel.customColor, dark)
                    } else null,
                    amoled = mode == Theme.AMOLED
                ) {
                    AppNavHost(
                        navController = rememberNavController(),
                        onNavigateLang = { startActivity(Intent(this@MainActivity, AppLanguageActivity::class.java)) },
                        settingsModel = settingsModel,
                        initialTab = HomeRoutes.Alarm,
                    )
                }
            }
        }
    }
}
