/*
 * Holds a mutable hours-and-minutes selection and converts it to total milliseconds.
 */
package com.sample.alarmio.presentation.screens.timer.components

data class KeyboardPickerState(var hours: Int = 0, var minutes: Int = 0) {
    fun getMillis(): Int {
        return ((hours * 60) + minutes) * 60 * 1000
    }
}
