/*
 * Listens for the boot broadcast and schedules the alarms again. It reads one snapshot of all
 * alarms on the IO dispatcher and passes each enabled alarm to AlarmHelper.setAlarm for its next
 * time.
 */
package com.sample.alarmio.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.sample.alarmio.data.database.DatabaseHolder
import com.sample.alarmio.util.AlarmHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * AlarmManager forgets its alarms on reboot: sets every enabled alarm again.
 */
class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Keeps the broadcast open after onReceive returns, until finish is called below.
        val result = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            // first() takes the current list once and does not keep watching the flow.
            DatabaseHolder.db.alarmsDao().getAll().first()
                .filter { it.enabled }
                .forEach { AlarmHelper.setAlarm(context, it) }
            // Ends the broadcast only after every alarm has been set.
            result.finish()
        }
    }
}
