/*
 * Settings screen with a collapsing large top bar and a back arrow that pops the navigation back
 * stack, above a scrolling column of preference controls. Each appearance control writes the
 * choice to the shared SettingsModel, so the UI reacts at once, and to Preferences under a string
 * key, so it persists. The behavior switches are keyed SwitchPref rows. The time-picker switch
 * also resets the picker fields on the shared TimerModel.
 */
package com.sample.alarmio.presentation.screens.settings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.sample.alarmio.R
import com.sample.alarmio.presentation.components.ClickableIcon
import com.sample.alarmio.presentation.screens.settings.components.ButtonGroupPref
import com.sample.alarmio.presentation.screens.settings.components.ColorPref
import com.sample.alarmio.presentation.screens.settings.components.SettingsCategory
import com.sample.alarmio.presentation.screens.settings.components.SwitchPref
import com.sample.alarmio.presentation.screens.settings.model.SettingsModel
import com.sample.alarmio.presentation.screens.timer.model.TimerModel
import com.sample.alarmio.util.Preferences

import kotlinx.coroutines.delay

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    onClickBack: () -> Unit,
    settingsModel: SettingsModel,
    timerModel: TimerModel,
    navController: NavHostController,
) {

    val scrollState = rememberScrollState()
    // exitUntilCollapsedScrollBehavior shrinks the large bar as the column scrolls up and expands
    // it again only at the top. It only receives those scroll events through the nestedScroll
    // modifier on the Scaffold below.
    val scrollBehaviour = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())

    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehaviour.nestedScrollConnection),
        topBar = {
            var clickable by remember { mutableStateOf(true) }
            LaunchedEffect(Unit) {
                // One second after the top bar first enters composition, clickable is set back to
                // true. The effect is keyed on Unit, so it runs once per entry, not on every
                // recomposition.
                delay(1000)
                clickable = true
            }
            LargeTopAppBar(
                title = { Text("Settings") },
                navigationIcon = {
                    if (clickable) {
                        ClickableIcon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack
                        ) {
                            // Hiding the icon before popping removes it from the bar, so a quick
                            // second tap has nothing to hit and cannot pop a second destination.
                            clickable = false
                            navController.popBackStack()
                        }
                    }
                },
                scrollBehavior = scrollBehaviour

            )
        },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp)
                    .padding(it)
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Appearance
                SettingsCategory(stringResource(R.string.appearance))
                // entries and values are both built from Theme.entries in the same order, so the
                // label at index i always matches the enum constant at index i.
                ButtonGroupPref(
                    title = stringResource(R.string.theme),
                    entries = SettingsModel.Theme.entries.map { stringResource(it.resId) },
                    values = SettingsModel.Theme.entries,
                    value = settingsModel.themeMode
                ) {
                    settingsModel.themeMode = it
                    // The enum is stored by its name string under "theme", so renaming a constant
                    // changes what is written from then on.
                    Preferences.edit { putString("theme", it.name) }
                }
                ButtonGroupPref(
                    title = stringResource(R.string.color_scheme),
                    entries = SettingsModel.ColorTheme.entries.map { stringResource(it.resId) },
                    values = SettingsModel.ColorTheme.entries,
                    value = settingsModel.colorTheme
                ) {
                    // Color scheme follows the same pattern as theme: the model field updates the
                    // live UI and the constant's name is saved under "colorTheme".
                    settingsModel.colorTheme = it
                    Preferences.edit { putString("colorTheme", it.name) }
                }
                // The custom color picker exists only while CATPPUCCIN is the selected scheme, and
                // it animates in or out when the selection changes.
                AnimatedVisibility(
                    visible = settingsModel.colorTheme == SettingsModel.ColorTheme.CATPPUCCIN,
                ) {
                    ColorPref(value = settingsModel.customColor) {
                        settingsModel.customColor = it
                        // The color is kept as a single Int under "customColor", unlike the enum
                        // choices above, which are saved as names.
                        Preferences.edit { putInt("customColor", it) }
                    }
                }

                // The divider separates the appearance and behavior categories.
                HorizontalDivider(Modifier.padding(top = 12.dp, bottom = 8.dp), color = MaterialTheme.colorScheme.surfaceVariant)

                // Behavior
                SettingsCategory(stringResource(R.string.behavior))
                // Unlike the appearance rows, these switches get only a preference key and a
                // default, with no SettingsModel field updated here.
                SwitchPref(
                    key = "showSeconds",
                    title = stringResource(R.string.show_seconds),
                    default = true
                )
                SwitchPref(
                    key = "timerUsePicker",
                    title = stringResource(R.string.timer_use_time_picker),
                    default = false
                ) {
                    // The trailing lambda zeroes both picker fields on the timer model, so its
                    // time picker starts from 0 rather than keeping earlier values.
                    timerModel.timePickerFakeUnits = 0
                    timerModel.timePickerSeconds = 0
                }
                SwitchPref(
                    key = "timerShowExamples",
                    title = stringResource(R.string.show_timer_quick_selection),
                    default = true
                )

            }
        }
    )
}
