/*
 * Lets the user edit an alarm in a full-width dialog that does not close on an outside tap. Each
 * editable field is copied from the given Alarm into Compose state and handed to
 * AlarmSettingsSheetContent, which reads and writes it and passes a finished Alarm to
 * onAlarmChange, forwarded to onSave. The content opens the ringtone and snooze pickers by setting
 * two boolean flags, and each picker writes its result back into the same state. A separate helper
 * gives the time of the next occurrence of an hour and minute.
 */
package com.sample.alarmio.presentation.screens.alarm.components

import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import com.sample.alarmio.domain.model.Alarm
import com.sample.alarmio.presentation.features.RingtonePickerDialog
import com.sample.alarmio.util.TimeHelper
import java.util.Calendar
import kotlin.jvm.internal.Ref

@Composable
fun AlarmSettingsSheet(
    onDismiss: () -> Unit,
    initialState: Alarm,
    onSave: (Alarm) -> Unit
) {
    val context = LocalContext.current
    // All these states are seeded once from initialState. A later initialState does not reset them
    // while this stays composed.
    val ringtoneDialog = remember { mutableStateOf(false) }
    val snoozeDialog = remember { mutableStateOf(false) }
    val label = remember { mutableStateOf(initialState.label.orEmpty()) }
    // toMutableStateList builds a new snapshot list, so the content's day edits trigger
    // recomposition and leave initialState.days unchanged.
    val activeDays = remember { initialState.days.toMutableStateList() }

    val isVibrationEnabled = remember { mutableStateOf(initialState.vibrationEnabled) }

    val ringtoneName = remember { mutableStateOf(initialState.soundName) }
    val ringtoneUri = remember { mutableStateOf(initialState.soundUri) }
    val repeatEnabled = remember { mutableStateOf(initialState.repeat) }
    val snoozeTimeValue = remember { mutableStateOf(initialState.snoozeMinutes) }
    val isSnoozeEnabled = remember { mutableStateOf(initialState.snoozeEnabled) }
    val isRingtoneEnabled = remember { mutableStateOf(initialState.soundEnabled) }

    val timeValues = remember { TimeHelper.millisToTime(initialState.time) }

    // IntRef is a plain holder, not Compose state: the content's writes to element persist through
    // remember but cause no recomposition.
    val hours = remember { Ref.IntRef().apply { element = timeValues.hours } }
    val minutes = remember { Ref.IntRef().apply { element = timeValues.minutes } }


    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        val view = LocalView.current
        // Inside Dialog content the view's parent is the dialog's window provider; this cast
        // relies on that.
        val window = (view.parent as DialogWindowProvider).window
        // Keep the content behind the dialog undimmed
        SideEffect {
            window.setDimAmount(0f)
        }
        val scrollState = rememberScrollState()
        Surface() {
            AlarmSettingsSheetContent(
                scrollState = scrollState,
                alarmHour = hours,
                alarmMinute = minutes,
                repeatEnabled = repeatEnabled,
                repeatDays = activeDays,
                context = context,
                name = label,
                soundEnabled = isRingtoneEnabled,
                alarmSound = ringtoneName,
                showRingtonePickerDialog = ringtoneDialog,
                showSnoozePickerDialog = snoozeDialog,
                snoozeEnabled = isSnoozeEnabled,
                snoozeInterval = snoozeTimeValue,
                vibrationEnabled = isVibrationEnabled,
                onDismissRequest = onDismiss,
                alarm = initialState,
                onAlarmChange = { alarm ->
                    onSave(alarm)
                },
                alarmSoundUri = ringtoneUri
            )
        }
    }
    // The picker is composed beside the Dialog, not inside it. A selection stores the URI as a
    // string and the title, and closing goes through onDismissRequest.
    if (ringtoneDialog.value) {
        RingtonePickerDialog(
            onDismissRequest = { ringtoneDialog.value = false },
            onSelection = { title, uri ->
                ringtoneUri.value = uri.toString()
                ringtoneName.value = title
            },
        )
    }
    if (snoozeDialog.value) {
        // Setting a value both stores the minutes and clears the flag, so this picker closes
        // itself.
        SnoozeTimePickerDialog(
            onDismissRequest = { snoozeDialog.value = false },
            currentTime = snoozeTimeValue.value,
            onTimeSet = { value ->
                snoozeTimeValue.value = value
                snoozeDialog.value = false
            }
        )
    }
}

/**
 * Returns epoch millis for hours:minutes at second zero in the default time zone, today if that
 * minute is still ahead, otherwise tomorrow. Example: at 14:30, (15, 0) gives today 15:00, while
 * (14, 30) gives tomorrow 14:30.
 */
fun getNextOccurrenceInMillis(hours: Int, minutes: Int): Long {
    val now = Calendar.getInstance()

    val currentHour = now.get(Calendar.HOUR_OF_DAY)
    val currentMinute = now.get(Calendar.MINUTE)

    val target = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, hours)
        set(Calendar.MINUTE, minutes)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    // The match on the current minute counts as passed, so the result is never earlier than the
    // start of the next minute.
    if (currentHour > hours || (currentHour == hours && currentMinute >= minutes)) {
        // Adding to DAY_OF_YEAR carries over month and year ends.
        target.add(Calendar.DAY_OF_YEAR, 1)
    }

    return target.timeInMillis
}
