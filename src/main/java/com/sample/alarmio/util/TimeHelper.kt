/*
 * Formats clock times, dates and GMT offsets. Every time pattern is built by timeFormatter, which
 * reads the system 12/24-hour setting and the seconds preference on each call, so a change shows
 * up on the next format.
 */
package com.sample.alarmio.util

import android.text.format.DateFormat
import com.sample.alarmio.App
import java.time.Duration
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Time formatting: 12/24 h follows the system setting, seconds the "showSeconds" preference.
 */
object TimeHelper {

    /**
     * Whole hours and minutes of a day. millisToTime wraps hours modulo 24, so 27,000,000 ms gives
     * 7:30.
     */
    data class Time(val hours: Int, val minutes: Int)

    /** ms since midnight to hours and minutes. */
    fun millisToTime(ms: Long) = Time((ms / 3_600_000 % 24).toInt(), (ms / 60_000 % 60).toInt())

    /** Now in the zone with id zone, or in the device zone. */
    fun getTimeByZone(zone: String? = null): ZonedDateTime =
        ZonedDateTime.now(zone?.let { ZoneId.of(it) } ?: ZoneId.systemDefault())

    fun formatTime(time: ZonedDateTime): String = time.format(timeFormatter(" a"))

    /** Date line, and the time with " |" before the AM/PM marker. */
    fun formatDateTime(time: ZonedDateTime): Pair<String, String> {
        val datePattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), "EEEEMMMMd")
        // The second element has its 12-hour marker after " |", for example "7:05 |PM". In 24-hour
        // mode no marker is added.
        return time.format(DateTimeFormatter.ofPattern(datePattern)) to time.format(timeFormatter(" |a"))
    }

    /** ms since midnight (an alarm time) as a clock time without seconds. */
    fun millisToFormatted(ms: Long): String =
        LocalTime.MIDNIGHT.plus(Duration.ofMillis(ms)).format(timeFormatter(" a", false))

    /** e.g. GMT+9, GMT-3:30. */
    fun formatGMTTimeDifference(hours: Float): String {
        // Rounds to whole minutes first. For -3.5 hours this gives -210, so the sign is "-", with
        // 3 hours and a rest of 30, giving "GMT-3:30". 9.0 gives "GMT+9", and 0 gives "GMT+0".
        val minutes = (hours * 60).roundToInt()
        val sign = if (minutes < 0) "-" else "+"
        val rest = abs(minutes) % 60
        return "GMT$sign${abs(minutes) / 60}" + if (rest != 0) ":%02d".format(rest) else ""
    }

    private fun timeFormatter(
        amPm: String,
        seconds: Boolean = Preferences.getInstance().getBoolean("showSeconds", true),
    ): DateTimeFormatter {
        // App.context must be set before any formatting call, or the !! throws.
        val is24Hour = DateFormat.is24HourFormat(App.context!!)
        val pattern = (if (is24Hour) "HH:mm" else "h:mm") + (if (seconds) ":ss" else "")
        // The AM/PM suffix is appended only in 12-hour mode: "h:mm:ss" plus " a" gives "h:mm:ss
        // a".
        return DateTimeFormatter.ofPattern(if (is24Hour) pattern else pattern + amPm)
    }
}
