/*
 * Shows a dialog where the user scrolls to a snooze length in minutes and confirms it. The picker
 * writes each change into a local variable, and the OK button passes that variable's latest value
 * to onTimeSet. Back or an outside tap calls onDismissRequest. Confirming does not close the
 * dialog by itself, so the caller must hide it.
 */
package com.sample.alarmio.presentation.screens.alarm.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sample.alarmio.R
import com.sample.alarmio.navigation.fontName
import com.sample.alarmio.presentation.components.DialogButton
import com.sample.alarmio.presentation.screens.timer.components.ScrollTimePicker

/**
 * currentTime is the starting snooze length in minutes. onTimeSet receives the chosen minutes,
 * which equal currentTime if the picker was never moved.
 */
@Composable
fun SnoozeTimePickerDialog(
    onDismissRequest: () -> Unit,
    currentTime: Int,
    onTimeSet: (Int) -> Unit
) {
    // Plain captured value, not observable state: it only carries the picked time to the confirm button
    var newTime = remember {
        currentTime
    }

    // Only a confirm button is supplied, so cancelling happens through onDismissRequest alone.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            DialogButton(
                label = android.R.string.ok,
                onClick = { onTimeSet(newTime) }
            )
        },
        title = {
            Text(
                text = stringResource(R.string.snooze),
                fontFamily = fontName,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.titleLarge
            )
        },
        text = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                // Seeded with currentTime rather than newTime and capped at 120, so the longest
                // snooze that can be picked is 120 minutes. For example, scrolling from 10 to 15
                // sets newTime to 15 before OK is pressed.
                ScrollTimePicker(
                    value = currentTime,
                    onValueChanged = { newTime = it },
                    maxValue = 120
                )

                Spacer(modifier = Modifier.width(8.dp))

                // The 12dp bottom padding lifts the unit label relative to the vertically centred
                // picker.
                Text(
                    text = stringResource(R.string.minutes),
                    fontFamily = fontName,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.titleLarge,
                    modifier = Modifier.padding(bottom = 12.dp)
                )
            }
        }
    )
}

@Preview(showBackground = true)
@Composable
private fun SnoozePickerPreview() {
    // Preview with a 10-minute starting value and callbacks that do nothing.
    SnoozeTimePickerDialog(
        onDismissRequest = {},
        currentTime = 10,
        onTimeSet = {}
    )
}
