/*
 * Receives the broadcast that AlarmHelper schedules for an alarm. It builds an intent for
 * AlarmActivity carrying the alarm id, posts a high-priority alarm notification whose content and
 * full-screen intent both open that activity, and then starts the activity directly. The
 * notification number is the id as an Int, the same number AlarmActivity cancels when it is
 * destroyed.
 */
package com.sample.alarmio.receivers

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.sample.alarmio.R
import com.sample.alarmio.ui.AlarmActivity
import com.sample.alarmio.util.NotificationHelper

/**
 * AlarmManager's target: opens the alert and posts a notification whose full-screen intent opens it
 * too, for when the screen is locked.
 */
class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Gives 0 when the extra is missing.
        val id = intent.getLongExtra(EXTRA_ID, 0)
        val alert = Intent(context, AlarmActivity::class.java)
            .putExtra(EXTRA_ID, id)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Uses the id as the request code; FLAG_UPDATE_CURRENT replaces the extras of an existing
        // intent with the same code.
        val fullScreen = PendingIntent.getActivity(
            context, id.toInt(), alert, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notification = Notification.Builder(context, NotificationHelper.ALARM_CHANNEL)
            .setSmallIcon(R.drawable.ic_alarm)
            .setContentTitle(context.getString(R.string.alarm))
            .setCategory(Notification.CATEGORY_ALARM)
            .setContentIntent(fullScreen)
            .setFullScreenIntent(fullScreen, true)
            .build()
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(id.toInt(), notification)
        // Also started directly; the full-screen intent above covers the locked screen.
        context.startActivity(alert)
    }

    companion object {
        /**
         * Key shared with AlarmHelper, which puts the id in, and AlarmActivity, which reads it.
         */
        const val EXTRA_ID = "alarm_id"
    }
}
