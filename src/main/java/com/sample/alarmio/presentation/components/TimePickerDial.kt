/*
 * Renders a picker for a duration in hours, minutes and seconds, with a row of localized labels
 * above a row of three scroll pickers split by colons. Each picker takes its starting value from
 * the shared TimerModel and writes each change straight back to it. The caller therefore reads the
 * chosen time from that same model, not from anything this composable returns.
 */
package com.sample.alarmio.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.sample.alarmio.R
import com.sample.alarmio.navigation.fontName
import com.sample.alarmio.presentation.screens.timer.components.ScrollTimePicker
import com.sample.alarmio.presentation.screens.timer.model.TimerModel

/**
 * A composable that displays a time picker dial for selecting hours, minutes, and seconds.
 *
 * @param timerModel The timer model holding the hours, minutes and seconds being picked.
 */
@Composable
fun TimePickerDial(timerModel: TimerModel) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Header row with localized labels
        Row(
            horizontalArrangement = Arrangement.spacedBy(40.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The labels are in the same order as the pickers below: hours, minutes, seconds.
            Text(
                text = stringResource(R.string.hours),
                color = MaterialTheme.colorScheme.primary,
                fontFamily = fontName,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodyMedium,
            )
            Text(
                text = stringResource(R.string.minutes),
                color = MaterialTheme.colorScheme.primary,
                fontFamily = fontName,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodyMedium,
            )
            Text(
                text = stringResource(R.string.seconds),
                color = MaterialTheme.colorScheme.primary,
                fontFamily = fontName,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodyMedium,
            )
        }

        // Puts a fixed 32dp gap between the label row and the picker row.
        Spacer(modifier = Modifier.height(32.dp))

        // Time picker row with separators
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A remember with no key reads timerModel.hours only on first composition. Later
            // writes from onValueChanged change the model but not this start value, unless the
            // composable leaves the composition and enters it again.
            val hours = remember { timerModel.hours }
            // The callback holds no local state and stores each new value in timerModel.hours. How
            // maxValue 24 bounds the choices is up to ScrollTimePicker.
            ScrollTimePicker(
                value = hours,
                onValueChanged = { newHours ->
                    timerModel.hours = newHours
                },
                maxValue = 24,
            )

            // The colon uses the larger displayMedium style and bold weight so it stands out
            // between the hour and minute pickers.
            Text(
                text = ":",
                color = MaterialTheme.colorScheme.primary,
                fontFamily = fontName,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.displayMedium,
            )

            // Minutes use the same one-time read and write-back pattern as hours, with maxValue
            // 60.
            val minutes = remember { timerModel.minutes }
            ScrollTimePicker(
                value = minutes,
                onValueChanged = { newMinutes ->
                    timerModel.minutes = newMinutes
                },
                maxValue = 60,
            )

            Text(
                text = ":",
                color = MaterialTheme.colorScheme.primary,
                fontFamily = fontName,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.displayMedium,
            )

            // Seconds use the same pattern. If the user picks 1, 30 and 15, timerModel ends with
            // hours 1, minutes 30 and seconds 15.
            val seconds = remember { timerModel.seconds }
            ScrollTimePicker(
                value = seconds,
                onValueChanged = { newSeconds ->
                    timerModel.seconds = newSeconds
                },
                maxValue = 60,
            )
        }
    }
}
