/*
 * Writes the current value of each pending Compose state into the options object, changing it in
 * place rather than copying it, then passes that same instance to onComplete.
 */
package com.sample.alarmio.presentation.widgets

import androidx.compose.runtime.MutableState
import com.sample.alarmio.util.DigitalClockWidgetOptions

/**
 * Stable lambda for applying changes.
 * Copies the current state values into the options and passes them on.
 */
private class DigitalClockWidgetSettingsApply(
    private val options: DigitalClockWidgetOptions,
    private val onComplete: (DigitalClockWidgetOptions) -> Unit,
    private val showDateOptionState: MutableState<Boolean>,
    private val showTimeOptionState: MutableState<Boolean>,
    private val selectedDateSizeState: MutableState<Float>,
    private val selectedTimeSizeState: MutableState<Float>,
    private val customTimeZoneState: MutableState<String?>,
    private val customTimeZoneNameState: MutableState<String?>,
    private val showBackgroundOptionState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        options.showDate = showDateOptionState.value
        options.showTime = showTimeOptionState.value
        options.dateTextSize = selectedDateSizeState.value
        options.timeTextSize = selectedTimeSizeState.value
        // Both zone fields are nullable and nulls are copied too, so an unset zone clears any
        // earlier one.
        options.customTimeZone = customTimeZoneState.value
        options.customTimeZoneName = customTimeZoneNameState.value
        options.showBackground = showBackgroundOptionState.value
        // Called last, so onComplete sees every field already updated.
        onComplete(options)
    }
}
