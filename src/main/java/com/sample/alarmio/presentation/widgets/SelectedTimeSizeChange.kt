/*
 * Forwards each slider position straight into the time size state, with no clamping or rounding.
 */
package com.sample.alarmio.presentation.widgets

import androidx.compose.runtime.MutableState

/**
 * Stable lambda for time size slider.
 */
private class SelectedTimeSizeChange(
    private val selectedTimeSizeState: MutableState<Float>
) : (Float) -> Unit {
    override fun invoke(size: Float) {
        selectedTimeSizeState.value = size
    }
}
