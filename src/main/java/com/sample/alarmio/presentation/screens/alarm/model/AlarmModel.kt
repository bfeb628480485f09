/*
 * ViewModel that ties the alarms table to the system scheduler. Every write goes to the database
 * and then to AlarmHelper, which sets enabled alarms and cancels disabled ones. The list is
 * collected eagerly from creation, so it is ready before any screen subscribes.
 */
package com.sample.alarmio.presentation.screens.alarm.model

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sample.alarmio.data.database.DatabaseHolder
import com.sample.alarmio.domain.model.Alarm
import com.sample.alarmio.util.AlarmHelper
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class AlarmModel : ViewModel() {
    /**
     * DatabaseHolder.init must have run first, or construction throws.
     */
    private val dao = DatabaseHolder.db.alarmsDao()

    val alarms: StateFlow<List<Alarm>> = dao.getAll().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    var selectedAlarm by mutableStateOf<Alarm?>(null)

    var showFilter by mutableStateOf(false)

    fun createAlarm(context: Context, alarm: Alarm) {
        // The generated id is copied in before scheduling, because a new alarm arrives with id 0.
        viewModelScope.launch { schedule(context, alarm.copy(id = dao.insert(alarm))) }
    }

    fun updateAlarm(context: Context, alarm: Alarm) {
        viewModelScope.launch {
            dao.update(alarm)
            schedule(context, alarm)
        }
    }

    fun deleteAlarm(context: Context, alarm: Alarm) {
        AlarmHelper.cancelAlarm(context, alarm)
        viewModelScope.launch { dao.delete(alarm) }
    }

    fun getUpcomingAlarm(alarms: List<Alarm>): Alarm? =
        alarms.filter { it.enabled }.minByOrNull { AlarmHelper.getAlarmTime(it) }

    private fun schedule(context: Context, alarm: Alarm) {
        if (alarm.enabled) AlarmHelper.setAlarm(context, alarm) else AlarmHelper.cancelAlarm(context, alarm)
    }
}
