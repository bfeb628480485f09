/*
 * Handles the custom time zone switch: checking it asks for a zone, and unchecking it drops the
 * stored one.
 */
package com.sample.alarmio.presentation.widgets

import androidx.compose.runtime.MutableState

/**
 * Stable lambda for custom time zone toggle.
 */
private class CustomTimeZoneToggle(
    private val showTimeZoneDialogState: MutableState<Boolean>,
    private val customTimeZoneState: MutableState<String?>
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        if (checked) {
            // customTimeZoneState is left unchanged here.
            showTimeZoneDialogState.value = true
        } else {
            // The dialog flag is not touched on this path.
            customTimeZoneState.value = null
        }
    }
}
