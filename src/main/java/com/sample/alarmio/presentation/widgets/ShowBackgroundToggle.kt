/*
 * Mirrors the switch's checked value into the background state, which the apply step later copies
 * into options.showBackground.
 */
package com.sample.alarmio.presentation.widgets

import androidx.compose.runtime.MutableState

/**
 * Stable lambda for Background toggle switch.
 */
private class ShowBackgroundToggle(
    private val showBackgroundOptionState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        showBackgroundOptionState.value = checked
    }
}
