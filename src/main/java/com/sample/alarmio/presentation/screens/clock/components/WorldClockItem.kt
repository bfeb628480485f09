/*
 * Shows one world-clock card that the user can swipe from start to end to ask for its time zone's
 * removal. A swipe never dismisses the card. It only sets a local flag that opens a confirmation
 * dialog, and only the dialog's OK button calls clockModel.deleteTimeZone before clearing that
 * flag.
 */
package com.sample.alarmio.presentation.screens.clock.components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource

import com.sample.alarmio.R
import com.sample.alarmio.domain.model.TimeZone
import com.sample.alarmio.presentation.components.DialogButton
import com.sample.alarmio.presentation.screens.clock.model.ClockModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WorldClockItem(clockModel: ClockModel, timeZone: TimeZone) {
    // Kept by remember so the flag survives recomposition; cancel, OK and a tap outside the dialog
    // all reset it to false.
    var showDeletionDialog by remember { mutableStateOf(false) }

    val dismissState = rememberSwipeToDismissBoxState(
        confirmValueChange = {
            when (it) {
                // End-to-start swipes are disabled below, so every other value, including Settled,
                // is ignored here.
                SwipeToDismissBoxValue.StartToEnd -> showDeletionDialog = true
                else -> Unit
            }
            // The item stays in place; deletion is confirmed in the dialog
            false
        }
    )

    SwipeToDismissBox(
        state = dismissState,
        backgroundContent = {},
        enableDismissFromStartToEnd = true,
        enableDismissFromEndToStart = false,
        content = { WorldClockCard(clockModel, timeZone) }
    )

    // The dialog is composed only while the flag is true, so resetting the flag removes it.
    if (showDeletionDialog) {
        AlertDialog(
            onDismissRequest = { showDeletionDialog = false },
            confirmButton = {
                DialogButton(
                    android.R.string.ok,
                    onClick = {
                        clockModel.deleteTimeZone(timeZone)
                        showDeletionDialog = false
                    }
                )
            },
            dismissButton = {
                DialogButton(
                    android.R.string.cancel,
                    onClick = { showDeletionDialog = false }
                )
            },
            title = { Text(text = stringResource(R.string.delete_time_zone_title)) },
            text = { Text(text = stringResource(R.string.delete_time_zone_message)) }
        )
    }
}
