/*
 * Renders one alarm as a tappable Compose card and supplies the helpers that turn its schedule
 * into text. Tapping the card stores the alarm in alarmModel.selectedAlarm. The switch rewrites
 * alarm.time as whole hours and minutes, flips enabled, mirrors the new value into local state and
 * passes the changed alarm to alarmModel.updateAlarm. The day caption comes from
 * getCustomRelativeTimeString, which asks AlarmHelper.getAlarmTime for the next trigger and falls
 * back to abbreviations from getDayName.
 */
package com.sample.alarmio.presentation.screens.alarm.components

import android.text.format.DateUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Label
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sample.alarmio.R
import com.sample.alarmio.domain.model.Alarm
import com.sample.alarmio.navigation.fontName
import com.sample.alarmio.presentation.screens.alarm.model.AlarmModel
import com.sample.alarmio.util.AlarmHelper
import java.util.Calendar

@Composable
fun AlarmCard(alarm: Alarm, alarmModel: AlarmModel) {
    val context = LocalContext.current
    // Keyed on alarm.enabled, so the state resets whenever a differently enabled alarm is passed
    // in. Otherwise the switch's local toggle survives recomposition, letting the background,
    // switch and time weight change at once without waiting for the model.
    val enabledState = remember(alarm.enabled) { mutableStateOf(alarm.enabled) }

    ElevatedCard(
        onClick = { alarmModel.selectedAlarm = alarm },
        modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 6.dp),
        shape = RoundedCornerShape(20.dp),
    ) {
        // The whole row's background follows enabledState, using primaryContainer when on and
        // inverseOnSurface when off.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    if (enabledState.value) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.inverseOnSurface,
                )
                .padding(horizontal = 24.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // weight(1f) gives this column only the width the repeat row and switch leave over, so
            // a long label is cut with an ellipsis instead of pushing the switch aside.
            Column (
                modifier = Modifier
                    .weight(1f)
            ) {
                // Recomputed on every recomposition because the result depends on the current date
                // as well as the alarm.
                val day = getCustomRelativeTimeString(alarm)

                val label = alarm.label
                // The label row appears only for a non-null label; an empty string still shows the
                // icon with no text.
                if (label != null) {
                    Row (
                        modifier = Modifier
                            .padding(start = 5.dp, end = 10.dp)
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start

                    ) {
                        Icon(
                            imageVector = Icons.Default.Label,
                            contentDescription = null
                        )

                        Spacer(modifier = Modifier.width(5.dp))

                        Text(
                            text = label,
                            fontWeight = FontWeight.Normal,
                            fontFamily = fontName,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false,
                            maxLines = 1
                        )
                    }
                }

                Spacer (modifier = Modifier.height(5.dp))

                Text(
                    text = alarm.formattedTime,
                    fontSize = 32.sp,
                    fontWeight = if (enabledState.value) FontWeight.Bold else FontWeight.Normal,
                    fontFamily = fontName,
                    style = MaterialTheme.typography.headlineLarge,
                )

                Text(
                    text = day,
                    modifier = Modifier.padding(start = 0.dp),
                    fontWeight = FontWeight.Normal,
                    fontFamily = fontName,
                    style = MaterialTheme.typography.titleSmall
                )
            }

            Row (
                modifier = Modifier
                    .padding(horizontal = 8.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // Checks run in a fixed order and the first match wins: one-time, then every day,
                // weekends and weekdays. Only an alarm matching none of these shows the per-day
                // list.
                if (!alarm.repeat) {
                    Text(
                        text = stringResource(R.string.one_time),
                        fontWeight = FontWeight.Normal,
                        fontFamily = fontName,
                        style = MaterialTheme.typography.titleSmall
                    )
                } else {
                    if (alarm.isRepeatEveryday) {
                        Text(
                            text = stringResource(R.string.repeating),
                            fontWeight = FontWeight.Normal,
                            fontFamily = fontName,
                            style = MaterialTheme.typography.titleSmall
                        )
                    } else if (alarm.isWeekends) {
                        Text(
                            text = stringResource(R.string.weekends),
                            fontWeight = FontWeight.Normal,
                            fontFamily = fontName,
                            style = MaterialTheme.typography.titleSmall
                        )
                    } else if (alarm.isWeekdays) {
                            Text(
                                text = stringResource(R.string.weekdays),
                                fontWeight = FontWeight.Normal,
                                fontFamily = fontName,
                                style = MaterialTheme.typography.titleSmall
                            )
                    } else {
                        // remember has no key, so the day list is built once while this slot stays
                        // composed and is not rebuilt if the context's locale changes.
                        val daysOfWeek = remember {
                            AlarmHelper.getDaysOfWeekByLocale(context)
                        }

                        daysOfWeek.forEach {
                            // it.second is looked up in alarm.days, so the helper's second values
                            // must use the same day numbering as alarm.days. Selected days are
                            // bold at full opacity; the rest are normal weight at 50% alpha.
                            val isDaySelected = alarm.days.contains(it.second)

                            Text(
                                text = it.first,
                                color = if (isDaySelected) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                                fontWeight = if (isDaySelected) FontWeight.Bold else FontWeight.Normal,
                                fontFamily = fontName,
                                style = MaterialTheme.typography.titleSmall
                            )
                        }
                    }
                }
            }

            // The alarm is mutated before updateAlarm so the model receives the new time and
            // enabled flag. Seconds and milliseconds are dropped, e.g. 27,045,500 ms becomes 7 h
            // 30 min and then 27,000,000 ms.
            Switch(
                checked = enabledState.value,
                onCheckedChange = {
                    val (hour, minute) = millisToHourAndMinute(alarm.time)
                    alarm.time = (hour * 60 + minute) * 60 * 1000L
                    alarm.enabled = it
                    enabledState.value = it
                    alarmModel.updateAlarm(context, alarm)
                }
            )
        }
    }
}

/**
 * Returns "Today" when the next trigger falls on the current calendar day and "Tomorrow" when it
 * falls on the next one. Otherwise it joins the abbreviations of every selected day in list order,
 * e.g. days [1, 3] give "Mon, Wed", and empty days give an empty string.
 */
fun getCustomRelativeTimeString(alarm: Alarm): String {
    val alarmTimeMillis = AlarmHelper.getAlarmTime(alarm)
    // Get current time
    val currentTimeCalendar = Calendar.getInstance()

    // Create calendar instances for alarm time
    val alarmTimeCalendar = Calendar.getInstance().apply {
        timeInMillis = alarmTimeMillis
    }

    // Check if the alarm is set for today
    if (DateUtils.isToday(alarmTimeMillis)) {
        return "Today"
    }

    // Check if the alarm is set for tomorrow
    if (isTomorrow(currentTimeCalendar, alarmTimeCalendar)) {
        return "Tomorrow"
    }

    return alarm.days.map{ getDayName(it) }.joinToString(", ")
}

/**
 * Sunday is 0 and Saturday is 6; any other value yields the text "Invalid day" rather than an
 * exception.
 */
fun getDayName(day: Int): String {
    return when(day) {
        0 -> "Sun"
        1 -> "Mon"
        2 -> "Tues"
        3 -> "Wed"
        4 -> "Thu"
        5 -> "Fri"
        6 -> "Sat"
        else -> "Invalid day"
    }
}

private fun isTomorrow(now: Calendar, target: Calendar): Boolean {
    // Cloning keeps the caller's calendar unchanged. add() rolls over year boundaries, so 31
    // December becomes 1 January of the next year, which is why both YEAR and DAY_OF_YEAR are
    // compared.
    val tomorrow = now.clone() as Calendar
    tomorrow.add(Calendar.DAY_OF_YEAR, 1)

    return tomorrow.get(Calendar.YEAR) == target.get(Calendar.YEAR) &&
            tomorrow.get(Calendar.DAY_OF_YEAR) == target.get(Calendar.DAY_OF_YEAR)
}

/**
 * Integer division truncates, and hours are not wrapped at 24. For example, 27,045,500 ms gives
 * 27,045 s, which is 7 h with a remainder of 1,845 s, giving (7, 30). Likewise, 90,000,000 ms
 * gives (25, 0).
 */
fun millisToHourAndMinute(timeInMillis: Long): Pair<Int, Int> {
    val totalSeconds = timeInMillis / 1000
    val hours = (totalSeconds / 3600).toInt()
    val minutes = (totalSeconds % 3600 / 60).toInt()

    return hours to minutes
}
