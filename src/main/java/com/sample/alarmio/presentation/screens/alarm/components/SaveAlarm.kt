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
