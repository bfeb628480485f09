/*
 * Asks the user to confirm starting a timer for the given duration. The duration is shown through
 * DateUtils elapsed-time formatting, so it is read as seconds. Confirming passes the duration and
 * the current context to the TimerModel's startTimer and closes the dialog, while cancelling or
 * dismissing only closes it.
 */
package com.sample.alarmio.presentation.features

import android.text.format.DateUtils
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.sample.alarmio.R
import com.sample.alarmio.presentation.components.DialogButton
import com.sample.alarmio.presentation.screens.timer.model.TimerModel

@Composable
fun TimerReceiverDialog(duration: Int) {
    // Starts open, and once any button or dismissal sets it false the dialog stays hidden while
    // this call stays in composition.
    var isOpen by remember { mutableStateOf(true) }
    val vm: TimerModel = viewModel()
    // Read here and not inside the click lambda, because composition locals can only be read
    // during composition.
    val context = LocalContext.current
    if (isOpen) {
        // For example, a duration of 90 is shown as 01:30.
        AlertDialog(
            onDismissRequest = {
                isOpen = false
            },
            confirmButton = {
                DialogButton(android.R.string.ok, onClick = {
                    vm.startTimer(context = context, duration = duration)
                    isOpen = false
                })
            },
            dismissButton = {
                DialogButton(android.R.string.cancel, onClick = { isOpen = false })
            },
            title = {
                Text(text = stringResource(R.string.timer))
            },
            text = {
                Text(text = stringResource(
                    R.string.duration_seconds, DateUtils.formatElapsedTime(
                        duration.toLong()
                    )
                ))
            }
        )
    }
}
