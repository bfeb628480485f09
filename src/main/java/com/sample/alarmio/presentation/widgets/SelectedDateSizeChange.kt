/*
 * Forwards each slider position straight into the date size state, with no clamping or rounding.
 */
package com.sample.alarmio.presentation.widgets

import androidx.compose.runtime.MutableState

/**
 * Stable lambda for date size slider.
 */
private class SelectedDateSizeChange(
    private val selectedDateSizeState: MutableState<Float>
) : (Float) -> Unit {
    override fun invoke(size: Float) {
        selectedDateSizeState.value = size
    }
}
