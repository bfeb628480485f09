package com.sample.alarmio.presentation.screens.alarm.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.sample.alarmio.atsdk.ATXInterstitial
import com.sample.alarmio.domain.model.Alarm
import kotlin.jvm.internal.Ref

/**
 * Holds the editor's live state. Every field is read only when the interstitial callback runs, so
 * the saved alarm reflects the values at that moment.
 */
internal class SaveAlarmAction(
    private val chosenDays: SnapshotStateList<Int>,
    private val currentAlarm: Alarm,
    private val hours: Ref.IntRef,
    private val minutes: Ref.IntRef,
    private val onSave: (Alarm) -> Unit,
    private val onDismissRequest: () -> Unit,
    private val labelDelegate: MutableState<String>,
    private val vibrationEnabledDelegate: MutableState<Boolean>,
    private val soundNameDelegate: MutableState<String?>,
    private val soundUriDelegate: MutableState<String?>,
    private val repeatDelegate: MutableState<Boolean>,
    private val snoozeEnabledDelegate: MutableState<Boolean>,
    private val snoozeMinutesDelegate: MutableState<Int>,
    private val soundEnabledDelegate: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // The alarm is saved once the interstitial has finished.
        ATXInterstitial.getInstance().showInsert{
            // Milliseconds since midnight. For example, 7:30 gives (7*60+30)*60*1000 = 27,000,000.
            // The 1000L makes the result a Long.
            val timeMillis = (hours.element * 60 + minutes.element) * 60 * 1000L
            // A blank label is stored as null, and days are saved in ascending order.
            val alarm = if (chosenDays.isNotEmpty()) {
                currentAlarm.copy(
                    time = timeMillis,
                    label = readLabel(labelDelegate).ifBlank { null },
                    days = chosenDays.sorted(),
                    vibrationEnabled = readVibrationEnabled(vibrationEnabledDelegate),
                    soundName = readSoundName(soundNameDelegate),
                    soundUri = readSoundUri(soundUriDelegate),
                    repeat = readRepeat(repeatDelegate),
                    snoozeEnabled = readSnoozeEnabled(snoozeEnabledDelegate),
                    snoozeMinutes = readSnoozeMinutes(snoozeMinutesDelegate),
                    soundEnabled = readSoundEnabled(soundEnabledDelegate),
                )
            } else {
                currentAlarm.copy(
                    time = timeMillis,
                    label = readLabel(labelDelegate).ifBlank { null },
                    days = chosenDays.sorted(),
                    vibrationEnabled = readVibrationEnabled(vibrationEnabledDelegate),
                    soundName = readSoundName(soundNameDelegate),
                    soundUri = readSoundUri(soundUriDelegate),
                    repeat = readRepeat(repeatDelegate),
                    snoozeEnabled = readSnoozeEnabled(snoozeEnabledDelegate),
                    snoozeMinutes = readSnoozeMinutes(snoozeMinutesDelegate),
                    soundEnabled = readSoundEnabled(soundEnabledDelegate),
                )
            }
            // The alarm is handed to onSave before the dialog is dismissed.
            onSave(alarm)
            onDismissRequest()
        }
    }
}
