/*
 * Mirrors the switch's checked value into the time state, which the apply step later copies into
 * options.showTime.
 */
package com.sample.alarmio.presentation.widgets

import androidx.compose.runtime.MutableState

/**
 * Stable lambda for Time toggle switch.
 */
private class ShowTimeToggle(
    private val showTimeOptionState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        showTimeOptionState.value = checked
    }
}
