package com.sample.alarmio.presentation.screens.alarm.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.sample.alarmio.domain.model.Alarm
import kotlin.jvm.internal.Ref

/**
 * Runs SaveAlarmAction on the editor's holders; a null alarm starts from a new one.
 */
internal fun saveAlarm(
    repeatDays: SnapshotStateList<Int>,
    alarm: Alarm?,
    alarmHour: Ref.IntRef,
    alarmMinute: Ref.IntRef,
    onAlarmChange: (Alarm) -> Unit,
    dismiss: () -> Unit,
    name: MutableState<String>,
    alarmSoundUri: MutableState<String?>,
    alarmSound: MutableState<String?>,
    snoozeInterval: MutableState<Int>,
    vibrationEnabled: MutableState<Boolean>,
    soundEnabled: MutableState<Boolean>,
    snoozeEnabled: MutableState<Boolean>,
    repeatEnabled: MutableState<Boolean>,
) = SaveAlarmAction(
    repeatDays, alarm ?: Alarm(time = 0), alarmHour, alarmMinute, onAlarmChange, dismiss, name,
    vibrationEnabled, alarmSound, alarmSoundUri, repeatEnabled, snoozeEnabled, snoozeInterval, soundEnabled
)()

internal fun setSnoozeEnabled(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

internal fun readLabel(state: MutableState<String>) = state.value
internal fun readVibrationEnabled(state: MutableState<Boolean>) = state.value
internal fun readSoundName(state: MutableState<String?>) = state.value
internal fun readSoundUri(state: MutableState<String?>) = state.value
internal fun readRepeat(state: MutableState<Boolean>) = state.value
internal fun readSnoozeEnabled(state: MutableState<Boolean>) = state.value
internal fun readSnoozeMinutes(state: MutableState<Int>) = state.value
internal fun readSoundEnabled(state: MutableState<Boolean>) = state.value
