package com.sample.alarmio.presentation.features

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewmodel.compose.viewModel
import com.sample.alarmio.domain.model.Alarm
import com.sample.alarmio.presentation.screens.alarm.components.AlarmSettingsSheet
import com.sample.alarmio.presentation.screens.alarm.model.AlarmModel

@Composable
fun AlarmReceiverDialog(context: Context, alarm: Alarm) {
    // Starts open; once onDismiss sets it false the sheet stays hidden for as long as this call
    // stays in composition.
    var isOpen by remember { mutableStateOf(true) }
    val vm: AlarmModel = viewModel()
    if (isOpen) {
        AlarmSettingsSheet(onDismiss = { isOpen = false }, initialState = alarm, onSave = {
            vm.createAlarm(context, it)
        })
    }
}
