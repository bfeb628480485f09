/*
 * Schedules alarms with AlarmManager and works out when they ring. getAlarmTime turns an alarm's
 * time of day and repeat days into the next moment after now. setAlarm schedules that moment,
 * exactly when permitted, using a broadcast to AlarmReceiver. cancelAlarm builds the same
 * broadcast so AlarmManager matches it and removes it. getDaysOfWeekByLocale orders the day labels
 * for display.
 */
package com.sample.alarmio.util

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.sample.alarmio.R
import com.sample.alarmio.domain.model.Alarm
import com.sample.alarmio.receivers.AlarmReceiver
import com.sample.alarmio.ui.MainActivity
import java.util.Calendar

object AlarmHelper {
    /**
     * Before API 31 exact alarms need no permission.
     */
    fun hasPermission(context: Context): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
            (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).canScheduleExactAlarms()

    /**
     * Day labels with their numbers (0 = Sunday, as in R.array.available_days), from the locale's
     * first day of the week.
     */
    fun getDaysOfWeekByLocale(context: Context): List<Pair<String, Int>> {
        val names = context.resources.getStringArray(R.array.available_days)
        // Calendar counts Sunday as 1, so subtracting 1 gives the 0-based index; a Monday-first
        // locale gives 1, 2, …, 6, 0.
        val first = Calendar.getInstance().firstDayOfWeek - 1
        return List(7) { (first + it) % 7 }.map { names[it] to it }
    }

    /**
     * The first time after now at the alarm's time of day that falls on one of its days when it
     * repeats, in epoch ms.
     */
    fun getAlarmTime(alarm: Alarm, now: Long = System.currentTimeMillis()): Long {
        // alarm.time is milliseconds since midnight: 27000000 gives hour 7 and minute 30.
        val next = Calendar.getInstance().apply {
            timeInMillis = now
            set(Calendar.HOUR_OF_DAY, (alarm.time / 3_600_000).toInt())
            set(Calendar.MINUTE, (alarm.time / 60_000 % 60).toInt())
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // A time today that has already passed, or is exactly now, moves to tomorrow.
        if (next.timeInMillis <= now) next.add(Calendar.DAY_OF_YEAR, 1)
        // Only a repeating alarm with days chosen moves forward to one of its days; with no days
        // chosen it rings on the next day, whatever that day is. DAY_OF_WEEK - 1 uses the same
        // Sunday-0 numbering as alarm.days.
        while (alarm.repeat && alarm.days.isNotEmpty() && next.get(Calendar.DAY_OF_WEEK) - 1 !in alarm.days) {
            next.add(Calendar.DAY_OF_YEAR, 1)
        }
        return next.timeInMillis
    }

    fun setAlarm(context: Context, alarm: Alarm, time: Long = getAlarmTime(alarm)) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        if (hasPermission(context)) {
            // Opens MainActivity when the user taps the system's alarm-clock info.
            val show = PendingIntent.getActivity(
                context, 0, Intent(context, MainActivity::class.java), PendingIntent.FLAG_IMMUTABLE
            )
            // An alarm clock rings at the exact time, even in idle mode.
            alarmManager.setAlarmClock(AlarmManager.AlarmClockInfo(time, show), operation(context, alarm))
        } else {
            // Without the permission, the system may deliver the alarm later than asked.
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, operation(context, alarm))
        }
    }

    fun cancelAlarm(context: Context, alarm: Alarm) {
        (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(operation(context, alarm))
    }

    /**
     * The request code and intent are the same for setAlarm and cancelAlarm, so both refer to one
     * PendingIntent per alarm id.
     */
    private fun operation(context: Context, alarm: Alarm): PendingIntent = PendingIntent.getBroadcast(
        context,
        alarm.id.toInt(),
        Intent(context, AlarmReceiver::class.java).putExtra(AlarmReceiver.EXTRA_ID, alarm.id),
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )
}
