/*
 * Shows one alarm as a card that can be swiped in either direction and deletes it only after the
 * user confirms in a dialog. A swipe sets a remembered flag instead of removing the row. While the
 * flag is true, an AlertDialog is composed: OK passes the given context and alarm to the model's
 * delete, and Cancel or a tap outside only clears the flag.
 */
package com.sample.alarmio.presentation.screens.alarm.components

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.sample.alarmio.domain.model.Alarm
import com.sample.alarmio.presentation.components.DialogButton
import com.sample.alarmio.presentation.screens.alarm.model.AlarmModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AlarmItem(
    alarm: Alarm,
    alarmModel: AlarmModel,
    context: Context,
) {
    // Kept across recompositions by remember. Only the swipe callback sets it, and the dialog's
    // dismiss request, OK and Cancel each clear it.
    var showDeletionDialog by remember {
        mutableStateOf(false)
    }

    // A swipe in either direction only opens the confirmation dialog; the item never dismisses itself
    val dismissState = rememberSwipeToDismissBoxState(
        confirmValueChange = { dismissValue ->
            when (dismissValue) {
                // Both directions lead to the same dialog, so a left swipe and a right swipe
                // behave identically.
                SwipeToDismissBoxValue.StartToEnd -> {
                    showDeletionDialog = true
                }

                SwipeToDismissBoxValue.EndToStart -> {
                    showDeletionDialog = true
                }

                SwipeToDismissBoxValue.Settled -> {
                    // No action needed
                }
            }
            false
        }
    )

    // The red Box is what shows behind the card while it is dragged. Both directions are enabled
    // so either swipe reaches confirmValueChange.
    SwipeToDismissBox(
        state = dismissState,
        backgroundContent = {
            Box(
                Modifier
                    .fillMaxSize()
                    .background(Color.Red)
            )
        },
        enableDismissFromStartToEnd = true,
        enableDismissFromEndToStart = true
    ) {
        AlarmCard(alarm, alarmModel)
    }

    // The dialog is in the composition only while the flag is true, so clearing the flag removes
    // it.
    if (showDeletionDialog) {
        AlertDialog(
            onDismissRequest = {
                showDeletionDialog = false
            },
            confirmButton = {
                DialogButton(android.R.string.ok) {
                    // This is the only place the alarm is deleted. The flag is cleared right after
                    // so the dialog closes.
                    alarmModel.deleteAlarm(context, alarm)
                    showDeletionDialog = false
                }
            },
            dismissButton = {
                DialogButton(android.R.string.cancel) {
                    showDeletionDialog = false
                }
            },
            title = {
                Text(text = "Confirmation")
            },
            text = {
                Text(text = "Are you sure you want to delete the alarm? this action is irreversible.")
            }
        )
    }
}
