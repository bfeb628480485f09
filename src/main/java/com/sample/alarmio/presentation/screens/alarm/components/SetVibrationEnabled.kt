/*
 * Returns a remembered lambda that sets the vibration flag state to whatever value it receives.
 */
package com.sample.alarmio.presentation.screens.alarm.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
internal fun SetVibrationEnabled(
    vibrationEnabled: MutableState<Boolean>
)= remember {
    { value: Boolean -> vibrationEnabled.value = value }
}
