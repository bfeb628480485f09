package com.sample.alarmio.presentation.widgets

import androidx.compose.runtime.MutableState

/**
 * Stable lambda for opening time zone dialog.
 */
private class TimeZoneDialogOpen(
    private val showTimeZoneDialogState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Only sets the flag; repeated calls leave it true.
        showTimeZoneDialogState.value = true
    }
}
