/*
 * Shows an alert dialog where the user picks a time of day on the Material clock picker or on a
 * keyboard entry picker, and reports the choice as milliseconds. The dialog remembers each
 * picker's state separately. Toggling the mode changes which picker is shown but copies no value
 * between them. The icon button flips the mode, Cancel calls onDismissRequest, and OK reads only
 * the visible picker's state and passes its millisecond value to onChange.
 */
package com.sample.alarmio.presentation.screens.alarm.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material.icons.filled.Keyboard
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.sample.alarmio.presentation.components.ClickableIcon
import com.sample.alarmio.presentation.components.DialogButton
import com.sample.alarmio.presentation.screens.timer.components.KeyboardPickerState
import com.sample.alarmio.presentation.screens.timer.components.KeyboardTimePicker
import com.sample.alarmio.util.TimeHelper

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun TimePickerDialog(
    label: String,
    initialMillis: Long? = null,
    onDismissRequest: () -> Unit,
    onChange: (Int) -> Unit,
) {
    // A null initialMillis leaves initialTime null, so the clock picker then starts at 0:00.
    val initialTime = initialMillis?.let { TimeHelper.millisToTime(it) }
    val timePickerState = rememberTimePickerState(
        initialHour = initialTime?.hours ?: 0,
        initialMinute = initialTime?.minutes ?: 0,
    )
    // Kept across mode switches; only the keyboard path reads it, through getMillis when OK is
    // pressed.
    var keyboardState by remember { mutableStateOf(KeyboardPickerState()) }
    // Starts on the clock picker; the toggle icon, the confirm branch and the shown picker all
    // depend on this value.
    var mode by remember { mutableStateOf(TimePickerMode.CLOCK) }

    AlertDialog(
        onDismissRequest = onDismissRequest,

        confirmButton = {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                // The icon shows the mode a tap will switch to, not the current one.
                ClickableIcon(
                    imageVector = when (mode) {
                        TimePickerMode.CLOCK -> Icons.Default.Keyboard
                        TimePickerMode.KEYBOARD -> Icons.Default.AccessTime
                    },
                    onClick = {
                        mode = when (mode) {
                            TimePickerMode.CLOCK -> TimePickerMode.KEYBOARD
                            TimePickerMode.KEYBOARD -> TimePickerMode.CLOCK
                        }
                    }
                )

                // Pushes Cancel and OK to the end of the row while the toggle icon stays at the
                // start.
                Spacer(modifier = Modifier.weight(1f))

                DialogButton(android.R.string.cancel, onClick = { onDismissRequest() })
                DialogButton(
                    android.R.string.ok,
                    onClick = {
                        val millis = when (mode) {
                            // Converts hour and minute to milliseconds since midnight, e.g. 7:30
                            // gives (7*60+30)*60*1000 = 27,000,000; the largest, 23:59, gives
                            // 86,340,000, which fits in Int.
                            TimePickerMode.CLOCK -> {
                                val hours = timePickerState.hour
                                val minutes = timePickerState.minute
                                (hours * 60 + minutes) * 60 * 1000
                            }

                            // Keyboard mode ignores the clock state, so any clock selection is
                            // dropped here.
                            TimePickerMode.KEYBOARD -> keyboardState.getMillis()
                        }
                        onChange(millis)
                    }
                )
            }
        },

        title = { Text(label) },

        text = {
            Spacer(modifier = Modifier.height(10.dp))
            when (mode) {
                TimePickerMode.CLOCK -> {
                    TimePicker(
                        state = timePickerState,
                    )
                }

                TimePickerMode.KEYBOARD -> {
                    KeyboardTimePicker(
                        state = keyboardState,
                    )
                }
            }
        },
    )
}
