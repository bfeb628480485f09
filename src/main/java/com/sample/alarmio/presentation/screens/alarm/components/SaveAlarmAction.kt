/*
 * Builds and saves an edited alarm when invoked as a no-argument function. Invocation asks the
 * interstitial singleton to show. Only inside its completion lambda does it read the hour and
 * minute refs and every editor state holder, copy the current alarm with those values, pass the
 * result to onSave and then call onDismissRequest.
 */
package com.sample.alarmio.presentation.screens.alarm.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.sample.alarmio.atsdk.ATXInterstitial
import com.sample.alarmio.domain.model.Alarm
import kotlin.jvm.internal.Ref

/**
 * Holds references rather than values, and reads them only when the callback runs, so edits made
 * after construction are still saved.
 */
internal class SaveAlarmAction(
    private val chosenDays: SnapshotStateList<Int>,
    private val currentAlarm: Alarm,
    private val hours: Ref.IntRef,
    private val minutes: Ref.IntRef,
    private val onSave: (Alarm) -> Unit,
    private val onDismissRequest: () -> Unit,
    private val labelState: MutableState<String>,
    private val vibrationEnabledState: MutableState<Boolean>,
    private val soundNameState: MutableState<String?>,
    private val soundUriState: MutableState<String?>,
    private val repeatState: MutableState<Boolean>,
    private val snoozeEnabledState: MutableState<Boolean>,
    private val snoozeMinutesState: MutableState<Int>,
    private val soundEnabledState: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // The alarm is saved once the interstitial has finished.
        ATXInterstitial.getInstance().showInsert{
            // Converts the chosen hour and minute to milliseconds. For 7:30 this gives
            // (7*60+30)*60*1000 = 27,000,000. The 1000L literal makes the final product a Long.
            val timeMillis = (hours.element * 60 + minutes.element) * 60 * 1000L
            val alarm = if (chosenDays.isNotEmpty()) {
                // Days are stored sorted ascending, so the order in which they were picked does
                // not matter. A blank or whitespace-only label is saved as null.
                currentAlarm.copy(
                    time = timeMillis,
                    label = labelState.value.ifBlank { null },
                    days = chosenDays.sorted(),
                    vibrationEnabled = vibrationEnabledState.value,
                    soundName = soundNameState.value,
                    soundUri = soundUriState.value,
                    repeat = repeatState.value,
                    snoozeEnabled = snoozeEnabledState.value,
                    snoozeMinutes = snoozeMinutesState.value,
                    soundEnabled = soundEnabledState.value,
                )
            } else {
                currentAlarm.copy(
                    time = timeMillis,
                    label = labelState.value.ifBlank { null },
                    days = chosenDays.sorted(),
                    vibrationEnabled = vibrationEnabledState.value,
                    soundName = soundNameState.value,
                    soundUri = soundUriState.value,
                    repeat = repeatState.value,
                    snoozeEnabled = snoozeEnabledState.value,
                    snoozeMinutes = snoozeMinutesState.value,
                    soundEnabled = soundEnabledState.value,
                )
            }
            // Saving comes before dismissal, so the caller has the new alarm before the editor is
            // asked to close.
            onSave(alarm)
            onDismissRequest()
        }
    }
}
