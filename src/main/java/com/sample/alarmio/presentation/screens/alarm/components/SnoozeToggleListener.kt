/*
 * Function object that copies each snooze toggle value into the given mutable state.
 */
package com.sample.alarmio.presentation.screens.alarm.components

import androidx.compose.runtime.MutableState

internal class SnoozeToggleListener(
    private val snoozeEnabledState: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        snoozeEnabledState.value = enabled
    }
}
