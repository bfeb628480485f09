/*
 * Returns a remembered lambda that only opens the snooze dialog by setting its state to true.
 */
package com.sample.alarmio.presentation.screens.alarm.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
internal fun ShowSnoozeDialog(
    showSnoozeDialog: MutableState<Boolean>
) = remember {
    { showSnoozeDialog.value = true }
}
