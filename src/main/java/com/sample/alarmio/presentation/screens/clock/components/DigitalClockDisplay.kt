/*
 * Renders a live digital clock with the next alarm's time when one is given. A produceState
 * coroutine polls TimeHelper once a second and stores a pair of formatted strings. The second
 * string is split on " |" into a large leading part and an optional smaller trailing part on one
 * row, while the first string sits on a second row. Each new value triggers recomposition, so the
 * split and the log call run on every tick.
 */
package com.sample.alarmio.presentation.screens.clock.components

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sample.alarmio.domain.model.Alarm
import com.sample.alarmio.navigation.fontName
import com.sample.alarmio.util.TimeHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

@Composable
fun DigitalClockDisplay(alarm: Alarm?) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 28.dp, vertical = 28.dp)
    ) {
        // The initial value is computed synchronously, so the first frame already shows the
        // current time instead of waiting a second. The coroutine is cancelled when this
        // composable leaves composition, which ends the while loop.
        val liveTimeState = produceState(initialValue = TimeHelper.formatDateTime(TimeHelper.getTimeByZone())) {
            while (isActive) {
                value = TimeHelper.formatDateTime(TimeHelper.getTimeByZone())
                delay(1000L)
            }
        }
        // If the separator is absent, split yields a single element holding the whole string, so
        // only the large text appears.
        val strings = liveTimeState.value.second.split(" |")
        Log.e("DigitalClockDisplay: ", "$strings")
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ) {

            if (strings.isNotEmpty()) {
                Text(
                    text = strings[0],
                    style = MaterialTheme.typography.titleLarge,
                    fontSize = 60.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = fontName,
                )
            }

            // The trailing part gets 8dp start and 12dp bottom padding inside the bottom-aligned
            // row, which lifts it off the row's bottom edge beside the 60sp text.
            if (strings.size > 1) {
                Text(
                    text = strings[1],
                    style = MaterialTheme.typography.bodyLarge,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Normal,
                    modifier = Modifier.padding(start = 8.dp, bottom = 12.dp),
                    fontFamily = fontName,
                )
            }
        }

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = liveTimeState.value.first,
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = FontWeight.Normal,
                fontFamily = fontName,
            )

            // With a null alarm, neither the bullet nor the alarm time is drawn, so this row holds
            // only the first string.
            if (alarm != null) {
            Text(
                text = "\u2022",
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = FontWeight.Normal,
                fontFamily = fontName
            )

            // Shown only when an alarm is upcoming.
            Text(
                text = TimeHelper.millisToFormatted(alarm.time),
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = FontWeight.Normal,
                fontFamily = fontName,
            )
            }
        }
    }
}
