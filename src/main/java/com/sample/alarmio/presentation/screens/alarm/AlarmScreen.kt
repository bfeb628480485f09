/*
 * Shows the alarm list screen: it collects the alarms from AlarmModel's state flow, draws them in
 * a lazy list, and opens bottom sheets to create or edit an alarm. The local showCreationDialog
 * flag controls the create sheet, while the model's selectedAlarm controls the edit sheet, and
 * each sheet saves through createAlarm or updateAlarm. On first composition it may open the
 * exact-alarm permission settings. Alarm times are handled as milliseconds since midnight.
 */
package com.sample.alarmio.presentation.screens.alarm

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sample.alarmio.R
import com.sample.alarmio.domain.model.Alarm
import com.sample.alarmio.navigation.TopBarScaffold
import com.sample.alarmio.presentation.components.BlobIconBox
import com.sample.alarmio.presentation.screens.alarm.components.AlarmItem
import com.sample.alarmio.presentation.screens.alarm.components.AlarmSettingsSheet
import com.sample.alarmio.presentation.screens.alarm.components.millisToHourAndMinute
import com.sample.alarmio.presentation.screens.alarm.model.AlarmModel
import com.sample.alarmio.util.AlarmHelper
import java.util.Calendar

@Composable
fun AlarmScreen(
    onClickSettings: () -> Unit,
    onClickLanguage: () -> Unit,
    alarmModel: AlarmModel
) {
    val context = LocalContext.current
    // Hidden again on dismiss or save. Plain remember keeps it only while this screen stays in
    // composition.
    var showCreationDialog by remember { mutableStateOf(false) }

    // Each new list from the model recomposes the screen.
    val alarms by alarmModel.alarms.collectAsState()

    // The Unit key runs this once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        // Applies only above Tiramisu, so API 34 and later, and only when AlarmHelper reports the
        // permission is missing.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU && !AlarmHelper.hasPermission(context)) {
            val intent = Intent(ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
            intent.data = Uri.parse("package:com.clock.alarmio.stopwatch")
            context.startActivity(intent)
        }
    }

    TopBarScaffold(
        title = stringResource(R.string.alarm),
        onClickSettings = onClickSettings,
        onClickLanguage = onClickLanguage,
        topBarActions = {
            IconButton(onClick = { })
            {
                Icon(
                    imageVector = Icons.Default.Search,
                    contentDescription = stringResource(R.string.add),
                    tint = MaterialTheme.colorScheme.onSurface
                )
            }
        },
        bottomBarActions = {
            if (!alarmModel.showFilter) {
                // The add button is hidden while the model's showFilter is true.
                FloatingActionButton(onClick = { showCreationDialog = true }) {
                    Icon(Icons.Default.Add, contentDescription = stringResource(R.string.add))
                }
            }
        }
    ) { pv ->
        if (alarms.isEmpty()) {
            // This placeholder shows only when the list is empty. The LazyColumn is still composed
            // on top of it.
            BlobIconBox(icon = R.drawable.ic_alarm)
        }
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(pv)
        ) {
            // Keying by id ties each row's state to its alarm across removals and reorders. Ids
            // must be unique, since duplicate keys make LazyColumn throw.
            items(alarms, key = { it.id }) { alarm ->
                AlarmItem(alarm, alarmModel, context)
            }
            // Footer
            item {
                // Adds 100 dp of blank space after the last alarm so it can scroll clear of the
                // bottom bar actions.
                Spacer(modifier = Modifier.height(100.dp))
            }
        }

        if (showCreationDialog) {
            // The current time is captured once when the sheet opens and stays fixed while it is
            // open. It is taken again the next time the sheet opens, because this remember leaves
            // composition when the flag turns false.
            val defaultAlarm = remember {
                Alarm(
                    time = getCurrentHourMinuteInMillis()
                )
            }

            // Saving creates the alarm and then closes the sheet.
            AlarmSettingsSheet(
                onDismiss = { showCreationDialog = false },
                initialState = defaultAlarm,
                onSave = { newAlarm ->
                    alarmModel.createAlarm(context, newAlarm)
                    showCreationDialog = false
                }
            )
        }
    }
    // The edit sheet opens whenever an alarm is selected, and clearing the selection on dismiss
    // closes it. Saving keeps only the hour and minute as milliseconds since midnight and always
    // re-enables the alarm.
    alarmModel.selectedAlarm?.let { alarm ->
        AlarmSettingsSheet(
            onDismiss = { alarmModel.selectedAlarm = null },
            initialState = alarm,
            onSave = { newAlarm ->
                val (hoursNew, minutesNew) = millisToHourAndMinute(newAlarm.time)
                newAlarm.time = ((hoursNew * 60) + minutesNew) * 60 * 1000L
                newAlarm.enabled = true
                alarmModel.updateAlarm(context, newAlarm)
            }
        )
    }
}

/**
 * Uses the device's default time zone and drops seconds and milliseconds. For example, 07:30 gives
 * (7*60+30)*60*1000 = 27,000,000, and the largest value, at 23:59, is 86,340,000.
 */
fun getCurrentHourMinuteInMillis(): Long {
    val cal = Calendar.getInstance()
    val hours = cal.get(Calendar.HOUR_OF_DAY)
    val minutes = cal.get(Calendar.MINUTE)
    return (hours * 60L + minutes) * 60L * 1000L
}
