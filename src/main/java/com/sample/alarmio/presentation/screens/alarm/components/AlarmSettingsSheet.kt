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

@Composable
fun AlarmSettingsSheet(
    onDismissRequest: () -> Unit,
    currentAlarm: Alarm,
    onSave: (Alarm) -> Unit
) {
    val context = LocalContext.current
    // All these states are seeded once from currentAlarm. A later currentAlarm does not reset them
    // while this stays composed.
    var ringtoneDialog by remember { mutableStateOf(false) }
    var snoozeDialog by remember { mutableStateOf(false) }
    var label by remember { mutableStateOf(currentAlarm.label.orEmpty()) }
    val activeDays = remember { currentAlarm.days.toMutableStateList() }

    var isVibrationEnabled by remember { mutableStateOf(currentAlarm.vibrate) }

    var ringtoneName by remember { mutableStateOf(currentAlarm.soundName) }
    var ringtoneUri by remember { mutableStateOf(currentAlarm.soundUri) }
    var repeatCount by remember { mutableStateOf(currentAlarm.repeat) }
    var snoozeTimeValue by remember { mutableStateOf(currentAlarm.snoozeMinutes) }
    var isSnoozeEnabled by remember { mutableStateOf(currentAlarm.snoozeEnabled) }
    var isRingtoneEnabled by remember { mutableStateOf(currentAlarm.soundEnabled) }

    val timeValues = remember { TimeHelper.millisToTime(currentAlarm.time) }

    var hours = remember { timeValues.hours }
    var minutes = remember { timeValues.minutes }


    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        val view = LocalView.current
        // This cast only holds inside Dialog content, where the parent view supplies the dialog
        // window.
        val window = (view.parent as DialogWindowProvider).window
        // Keep the content behind the dialog undimmed
        SideEffect {
            window.setDimAmount(0f)
        }
        val scrollState = rememberScrollState()
        Surface() {
            AlarmSettingsSheetContent(
                scrollState = scrollState,
                hours = hours,
                minutes = minutes,
                repeatCount = repeatCount,
                activeDays = activeDays,
                context = context,
                label = label,
                isSoundEnabled = isRingtoneEnabled,
                ringtoneName = ringtoneName,
                showRingtoneDialog = { ringtoneDialog = true },
                showSnoozeDialog = { snoozeDialog = true },
                isSnoozeEnabled = isSnoozeEnabled,
                snoozeTimeValue = snoozeTimeValue,
                repeatValue = { repeat -> repeatCount = repeat },
                isVibrationEnabled = isVibrationEnabled,
                dismissSettings = onDismissRequest,
                currentAlarm = currentAlarm,
                save = { alarm ->
                    onSave(alarm)
                },
                ringtoneUri = ringtoneUri
            )
        }
    }
    if (ringtoneDialog) {
        RingtonePickerDialog(
            onDismissRequest = { ringtoneDialog = false },
            onRingtoneSelected = { title, uri ->
                ringtoneUri = uri.toString()
                ringtoneName = title
            },
        )
    }
    if (snoozeDialog) {
        SnoozeTimePickerDialog(
            onDismissRequest = { snoozeDialog = false },
            currentValue = snoozeTimeValue,
            onUpdate = { value ->
                snoozeTimeValue = value
                snoozeDialog = false
            }
        )
    }
}

/**
 * Returns the next time the clock reads hours:minutes, with seconds and millis zeroed. If that
 * time has already passed today, it falls on tomorrow. For example, at 10:15 a 9:30 target gives
 * tomorrow at 9:30, while at 8:00 it gives today at 9:30.
 */
fun getNextNineThirtyInMillis(hours: Int, minutes: Int): Long {
    val now = Calendar.getInstance()

    val currentHour = now.get(Calendar.HOUR_OF_DAY)
    val currentMinute = now.get(Calendar.MINUTE)

    val target = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, hours)
        set(Calendar.MINUTE, minutes)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    // The current minute counts as passed, so a target equal to now rolls to tomorrow instead of
    // firing at once.
    if (currentHour > hours || (currentHour == hours && currentMinute >= minutes)) {
        target.add(Calendar.DAY_OF_YEAR, 1)
    }

    return target.timeInMillis
}
