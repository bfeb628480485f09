/*
 * Mirrors the switch's checked value into the date state, which the apply step later copies into
 * options.showDate.
 */
package com.sample.alarmio.presentation.widgets

import androidx.compose.runtime.MutableState

/**
 * Stable lambda for Date toggle switch.
 */
private class ShowDateToggle(
    private val showDateOptionState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        showDateOptionState.value = checked
    }
}
