/*
 * Builds the digital clock widget settings form and hands the edited options to onComplete when
 * Save is pressed. Date, time, background and the two text sizes live in local state seeded from
 * options. The time zone value, its display name and the dialog flag are MutableStates owned by
 * the caller, so a zone chosen in a dialog elsewhere shows up here on recomposition. Nothing is
 * reported until Save builds a copy of options from the current values.
 */
package com.sample.alarmio.presentation.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CalendarToday
import androidx.compose.material.icons.rounded.Language
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sample.alarmio.R
import com.sample.alarmio.presentation.components.SwitchItem
import com.sample.alarmio.presentation.components.SwitchWithDivider
import com.sample.alarmio.util.DigitalClockWidgetOptions

/**
 * The three MutableState parameters are shared with the caller. This form only reads
 * customTimeZoneName, but it can set the dialog flag to true and clear customTimeZone.
 */
internal class DigitalClockWidgetSettingsContent(
    private val options: DigitalClockWidgetOptions,
    private val customTimeZone: MutableState<String?>,
    private val showTimeZoneDialog: MutableState<Boolean>,
    private val onComplete: (DigitalClockWidgetOptions) -> Unit,
    private val customTimeZoneName: MutableState<String?>
) {
    @Composable
    operator fun invoke() {
        // remember seeds each value from options on first composition only, so later changes to
        // options do not overwrite edits in progress, and edits stay local until Save.
        val showDate = remember { mutableStateOf(value = options.showDate) }
        val showTime = remember { mutableStateOf(value = options.showTime) }
        val showBackground = remember { mutableStateOf(value = options.showBackground) }
        val dateTextSize = remember { mutableStateOf(value = options.dateTextSize) }
        val timeTextSize = remember { mutableStateOf(value = options.timeTextSize) }

        // SpaceBetween pushes the settings group to the top and the Save button below it when the
        // column has spare height.
        Column(modifier = Modifier.run {
            padding(8.dp)
        }, verticalArrangement = Arrangement.SpaceBetween, horizontalAlignment = Alignment.CenterHorizontally) {


            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                SwitchItem(
                    stringResource(R.string.show_date),
                    icon = Icons.Rounded.CalendarToday,
                    checked = showDate.value,
                    onCheckedChanged = { showDate.value = it }
                )

                SwitchItem(
                    stringResource(R.string.show_time),
                    icon = Icons.Rounded.CalendarToday,
                    checked = showTime.value,
                    onCheckedChanged = { showTime.value = it }
                )

                SwitchItem(
                    stringResource(R.string.show_widget_background),
                    icon = Icons.Rounded.CalendarToday,
                    checked = showBackground.value,
                    onCheckedChanged = { showBackground.value = it }
                )

                // The selector gets the allowed sizes from DigitalClockWidgetOptions and writes
                // the chosen one back to local state; the time size selector below works the same
                // way.
                TextSizeSelectSetting(
                    options = DigitalClockWidgetOptions.dateSizeOptions,
                    label = stringResource(R.string.date_text_size),
                    selected = dateTextSize.value,
                    onOptionSelected = { dateTextSize.value = it }
                )

                TextSizeSelectSetting(
                    options = DigitalClockWidgetOptions.timeSizeOptions,
                    label = stringResource(R.string.time_text_size),
                    selected = timeTextSize.value,
                    onOptionSelected = { timeTextSize.value = it }
                )

                // Whether the switch shows as on comes from whether a custom zone is stored, so it
                // flips only after the caller writes a zone or this code clears it.
                SwitchWithDivider(
                    label = stringResource(R.string.timezone),
                    supporting = stringResource(R.string.use_a_different_time_zone_for_the_widget),
                    icon = Icons.Rounded.Language,
                    checked = customTimeZone.value != null,
                    onOpenDialog = { showTimeZoneDialog.value = true },
                    onClearValue = { checked ->
                        // Switching on picks a zone, switching off drops the custom zone
                        if (checked) {
                            showTimeZoneDialog.value = true
                        } else {
                            customTimeZone.value = null
                        }
                    }
                )
            }

            // copy keeps any option fields not edited here unchanged and takes the others from
            // state at click time. customTimeZoneName is passed through as the caller last set it.
            Button(onClick = {
                onComplete(
                    options.copy(
                        showDate = showDate.value,
                        showTime = showTime.value,
                        dateTextSize = dateTextSize.value,
                        timeTextSize = timeTextSize.value,
                        customTimeZone = customTimeZone.value,
                        customTimeZoneName = customTimeZoneName.value,
                        showBackground = showBackground.value
                    )
                )
            }, content = {
                Text(stringResource(R.string.save))

            }, modifier = Modifier.run {
                padding(bottom = 16.dp)
            })
        }
    }
}
