/*
 * Names and creates the app's three notification channels. The receivers and models post to these
 * channels by id.
 */
package com.sample.alarmio.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.sample.alarmio.R

object NotificationHelper {
    const val ALARM_CHANNEL = "alarm"
    const val TIMER_CHANNEL = "timer"
    const val STOPWATCH_CHANNEL = "stopwatch"

    /**
     * Creating a channel that already exists leaves its importance as it was and only updates its
     * name.
     */
    fun createNotificationChannels(context: Context) {
        NotificationManagerCompat.from(context).createNotificationChannels(
            listOf(
                NotificationChannel(ALARM_CHANNEL, context.getString(R.string.alarm), NotificationManager.IMPORTANCE_HIGH),
                NotificationChannel(TIMER_CHANNEL, context.getString(R.string.timer), NotificationManager.IMPORTANCE_DEFAULT),
                NotificationChannel(STOPWATCH_CHANNEL, context.getString(R.string.stopwatch), NotificationManager.IMPORTANCE_LOW),
            )
        )
    }
}
