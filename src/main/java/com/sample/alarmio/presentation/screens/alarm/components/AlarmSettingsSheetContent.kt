/*
 * Builds the body of the alarm editing sheet: a scrolling column with a time picker, repeat,
 * label, sound, vibration and snooze controls, then Cancel and Save buttons. It keeps no state of
 * its own. Every value lives in the MutableState, SnapshotStateList and Ref.IntRef holders the
 * caller passes in, and each control writes straight back into them. Picker dialogs are not shown
 * here; they are only requested by setting the ringtone or snooze flag to true. Save hands all the
 * holders, the existing alarm and the dismiss callback to saveAlarm, so the values are collected
 * only when that button is pressed.
 */
package com.sample.alarmio.presentation.screens.alarm.components

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Alarm
import androidx.compose.material.icons.rounded.EventRepeat
import androidx.compose.material.icons.rounded.Label
import androidx.compose.material.icons.rounded.Snooze
import androidx.compose.material.icons.rounded.Vibration
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sample.alarmio.R
import com.sample.alarmio.domain.model.Alarm
import com.sample.alarmio.presentation.components.SwitchItem
import com.sample.alarmio.presentation.components.SwitchWithDivider
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * The caller owns the ScrollState and every holder, so how long the edits and the scroll position
 * last depends on where the caller keeps them.
 */
@Composable
fun AlarmSettingsSheetContent(
    scrollState: ScrollState,
    alarmHour: Ref.IntRef,
    alarmMinute: Ref.IntRef,
    repeatEnabled: MutableState<Boolean>,
    repeatDays: SnapshotStateList<Int>,
    context: Context,
    name: MutableState<String>,
    alarmSound: MutableState<String?>,
    soundEnabled: MutableState<Boolean>,
    showRingtonePickerDialog: MutableState<Boolean>,
    vibrationEnabled: MutableState<Boolean>,
    snoozeInterval: MutableState<Int>,
    snoozeEnabled: MutableState<Boolean>,
    showSnoozePickerDialog: MutableState<Boolean>,
    onDismissRequest: () -> Unit,
    alarm: Alarm?,
    onAlarmChange: (Alarm) -> Unit,
    alarmSoundUri: MutableState<String?>
) = Column(
    modifier = Modifier
        .fillMaxSize()
        .padding(horizontal = 8.dp, vertical = 16.dp)
        .verticalScroll(scrollState),
    verticalArrangement = Arrangement.SpaceEvenly,
    horizontalAlignment = Alignment.CenterHorizontally
) {
    // Hour and minute go into plain Ref.IntRef holders, not Compose state, so changing the time
    // triggers no recomposition here. The picker gets them only as initial values, and saveAlarm
    // reads the latest numbers from the same holders.
    AlarmTimePicker(
        initialHours = alarmHour.element,
        initialMinutes = alarmMinute.element,
        onHoursChanged = { hour -> alarmHour.element = hour },
        onMinutesChanged = { minute -> alarmMinute.element = minute }
    )

    Column {
        // Toggling the switch always empties repeatDays first, so turning repeat off leaves no
        // days chosen, and turning it on never restores an earlier partial selection.
        SwitchItem(
            title = stringResource(id = R.string.repeat),
            icon = Icons.Rounded.EventRepeat,
            checked = repeatEnabled.value,
            onCheckedChange = { isEnabled ->
                repeatDays.clear()
                if (isEnabled) {
                    // The range 0..6 adds the seven day indices 0 to 6, so enabling repeat starts
                    // with every day chosen.
                    repeatDays.addAll(0..6)
                }

                repeatEnabled.value = isEnabled
            }
        )

        // The day row stays in the layout; the repeat switch only enables it
        AnimatedVisibility(
            visible = true,
            content = {
                DayChipsContent(
                    context = context,
                    chosenDays = repeatDays,
                    repeat = repeatEnabled
                )
            }
        )

        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each keystroke replaces name.value as typed, with no trimming or length limit
            // applied here.
            OutlinedTextField(
                value = name.value,
                onValueChange = { name.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(text = stringResource(id = R.string.label)) },
                leadingIcon = { Icon(imageVector = Icons.Rounded.Label, contentDescription = null) },
                singleLine = true
            )
        }

        // The subtitle falls back to the default sound text while alarmSound is null.
        // OpenRingtonePicker is called during composition, and the value it returns becomes the
        // click handler.
        SwitchWithDivider(
            title = stringResource(R.string.sound),
            subtitle = alarmSound.value ?: stringResource(R.string.default_sound),
            icon = Icons.Rounded.Alarm,
            switchChecked = soundEnabled.value,
            onSubtitleClick = OpenRingtonePicker(context, showRingtonePickerDialog),
            onSwitchCheckedListener = { isEnabled -> soundEnabled.value = isEnabled }
        )

        // Vibration is stored separately from the sound switch, so either can be on without the
        // other. Both flags reach saveAlarm.
        SwitchItem(
            title = stringResource(id = R.string.vibrate),
            icon = Icons.Rounded.Vibration,
            checked = vibrationEnabled.value,
            onCheckedChange = { isEnabled -> vibrationEnabled.value = isEnabled }
        )

        // The plural form is chosen by the snooze interval, and the same number is passed to fill
        // the text. For example, 5 picks the form for 5 and shows 5. Tapping the subtitle only
        // raises the snooze picker flag.
        SwitchWithDivider(
            title = stringResource(R.string.snooze),
            subtitle = pluralStringResource(
                id = R.plurals.minutes,
                count = snoozeInterval.value,
                snoozeInterval.value
            ),
            icon = Icons.Rounded.Snooze,
            switchChecked = snoozeEnabled.value,
            onSubtitleClick = { showSnoozePickerDialog.value = true },
            onSwitchCheckedListener = { isEnabled -> snoozeEnabled.value = isEnabled }
        )
    }

    // align(End) overrides the column's centered alignment for this row only, so the buttons sit
    // at the right edge.
    Row(
        modifier = Modifier.align(Alignment.End),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Cancel only dismisses. Edits already written into the holders are not reset here.
        OutlinedButton(onClick = { onDismissRequest() }) {
            Text(text = stringResource(id = R.string.cancel))
        }

        // alarm, which may be null, and every holder go to saveAlarm along with onDismissRequest.
        // Whether and when the sheet closes after saving is left to saveAlarm.
        Button(
            onClick = {
                saveAlarm(
                    repeatDays = repeatDays,
                    alarm = alarm,
                    alarmHour = alarmHour,
                    alarmMinute = alarmMinute,
                    onAlarmChange = onAlarmChange,
                    dismiss = onDismissRequest,
                    name = name,
                    alarmSoundUri = alarmSoundUri,
                    alarmSound = alarmSound,
                    snoozeInterval = snoozeInterval,
                    vibrationEnabled = vibrationEnabled,
                    soundEnabled = soundEnabled,
                    snoozeEnabled = snoozeEnabled,
                    repeatEnabled = repeatEnabled
                )
            },
            content = {
                Text(text = stringResource(id = R.string.save))
            }
        )
    }
}
