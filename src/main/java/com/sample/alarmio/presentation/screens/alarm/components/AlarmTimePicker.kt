/*
 * Lets the user pick an alarm hour and minute with scrolling pickers and reports each hour change
 * as a 0–23 value. The layout follows the device's 12/24-hour setting. In 12-hour mode an AM/PM
 * pager is added, and its meridiem combines with the displayed hour to form the 0–23 value.
 */
package com.sample.alarmio.presentation.screens.alarm.components

import android.text.format.DateFormat
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.sample.alarmio.navigation.fontName
import com.sample.alarmio.presentation.screens.timer.components.ScrollTimePicker

@Composable
fun AlarmTimePicker(
    initialHours: Int,
    initialMinutes: Int,
    onHoursChanged: (Int) -> Unit,
    onMinutesChanged: (Int) -> Unit
) {
    val context = LocalContext.current
    // Read only once because remember has no keys, so a change to the system setting is not picked
    // up while this stays composed.
    val is24Hour = remember { DateFormat.is24HourFormat(context) }
    // Seeded from the initial hour: 15 gives PM and 0 gives AM. After that, only the AM/PM pager
    // changes it.
    var meridiem by remember {
        mutableStateOf(if (initialHours >= 12) Meridiem.PM else Meridiem.AM)
    }

    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Holds the last resolved 0–23 hour, which the AM/PM toggle shifts.
            var hours by remember { mutableStateOf(initialHours) }
            // Hour picker
            ScrollTimePicker(
                value = if (is24Hour) initialHours else {
                    // Noon (12) and midnight (0) both start the picker at 0.
                    initialHours % 12
                },
                onValueChanged = { value ->
                    val resolved = if (is24Hour) value else when (meridiem) {
                        // Uses the current meridiem to turn a 12-hour reading into 0–23. In AM, 12
                        // becomes 0. In PM, 12 stays 12 and 3 becomes 15.
                        Meridiem.AM -> if (value == 12) 0 else value
                        Meridiem.PM -> if (value == 12) 12 else value + 12
                    }
                    hours = resolved
                    onHoursChanged(hours)
                },
                maxValue = if (is24Hour) 24 else 12,
                offset = if (is24Hour) 0 else 1
            )

            Spacer(Modifier.width(16.dp))

            // Minute picker
            ScrollTimePicker(
                value = initialMinutes,
                onValueChanged = { onMinutesChanged(it) },
                maxValue = 60
            )

            // AM/PM picker (12-hour mode only)
            if (!is24Hour) {
                Spacer(Modifier.width(16.dp))
                MeridiemPicker(
                    value = meridiem,
                    onValueChanged = { newMeridiem ->
                        val newHours = when (newMeridiem) {
                            // Adds or removes 12 only when the hour is in the other half of the
                            // day. For example, 9 switched to PM becomes 21, and 21 switched to AM
                            // becomes 9.
                            Meridiem.PM -> if (hours >= 12) hours
                            else hours + 12

                            Meridiem.AM -> if (hours >= 12) hours - 12
                            else hours
                        }
                        hours = newHours
                        meridiem = newMeridiem
                        onHoursChanged(hours)
                    }
                )
            }
        }
    }
}

@Composable
fun MeridiemPicker(
    value: Meridiem,
    onValueChanged: (Meridiem) -> Unit
) {
    val primaryColor = MaterialTheme.colorScheme.primary
    val primaryFadedColor = primaryColor.copy(alpha = 0.3f)
    // Starts near the middle of 400 pages so the pager can scroll both ways. With the +201 here
    // and the +1 below, position % 2 equals value.ordinal % 2 at the start.
    val state = rememberPagerState(
        pageCount = { 400 },
        initialPage = value.ordinal + 201
    )

    // The selected page is the one after currentPage. Pages are 64 dp with 16 dp spacing in a 224
    // dp pager, so that page spans 80–144 dp, around the 112 dp centre.
    val position = state.currentPage + 1

    // Also runs on first composition, so the parent gets the starting meridiem once. It runs again
    // whenever scrolling changes position.
    LaunchedEffect(position) {
        onValueChanged(Meridiem.entries[position % 2])
    }

    VerticalPager(
        state = state,
        pageSize = PageSize.Fixed(64.dp),
        pageSpacing = 16.dp,
        modifier = Modifier.height(224.dp)
    ) { page ->
        Text(
            text = Meridiem.entries[page % 2].name,
            style = MaterialTheme.typography.displayMedium,
            fontFamily = fontName,
            fontWeight = FontWeight.Medium,
            color = if (page == position) primaryColor else primaryFadedColor
        )
    }
}
