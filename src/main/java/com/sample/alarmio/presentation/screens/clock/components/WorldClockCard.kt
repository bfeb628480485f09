/*
 * Renders one world clock card. A produceState coroutine reformats the zone's current time once a
 * second. The offset from the device's zone is worked out in the composable body from the platform
 * TimeZone tables at a single instant. It is then converted to whole minutes, and offsetText turns
 * it into a localized phrase using plural resources.
 */
package com.sample.alarmio.presentation.screens.clock.components

import android.content.res.Resources
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.sample.alarmio.R
import com.sample.alarmio.domain.model.TimeZone
import com.sample.alarmio.navigation.fontName
import com.sample.alarmio.presentation.screens.clock.model.ClockModel
import com.sample.alarmio.util.TimeHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.math.abs

/**
 * A world clock: the zone's live time, its name and country, and how far it is from local time.
 */
@Composable
fun WorldClockCard(clockModel: ClockModel, timeZone: TimeZone) {
    // The initial value is computed right away, so the first frame already shows a time rather
    // than an empty string. Because the producer has no keys, it starts once per entry into
    // composition and keeps the timeZone it was launched with.
    val time by produceState(TimeHelper.formatTime(TimeHelper.getTimeByZone(timeZone.uniqueName))) {
        // When the card leaves composition the coroutine is cancelled. isActive then ends the
        // loop, and delay also stops on cancellation.
        while (isActive) {
            value = TimeHelper.formatTime(TimeHelper.getTimeByZone(timeZone.uniqueName))
            // The refresh step is one second, so a change of minute appears at most about one
            // second late.
            delay(1000L)
        }
    }
    // getOffset includes daylight saving at the given instant, and both offsets use the same now.
    // For example, a UTC+5:30 zone against a UTC+1 device gives 19,800,000 − 3,600,000 =
    // 16,200,000 ms.
    val now = System.currentTimeMillis()
    val difference = java.util.TimeZone.getTimeZone(timeZone.uniqueName).getOffset(now) -
        java.util.TimeZone.getDefault().getOffset(now)

    // The first padding spaces the cards apart. clip comes before background so the fill gets
    // rounded corners, and the second padding insets the content inside that fill.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp)
            .clip(RoundedCornerShape(20.dp))
            .background(MaterialTheme.colorScheme.surfaceColorAtElevation(1.dp))
            .padding(vertical = 16.dp, horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column the width left over after the time, so a long zone name
        // is ellipsized instead of pushing the clock out.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = timeZone.zoneName,
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Medium,
                fontFamily = fontName,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium,
            )
            // maxLines is 1 and no overflow is set, so a long country name is cut at the line end
            // without an ellipsis.
            Text(
                text = timeZone.countryName,
                color = MaterialTheme.colorScheme.secondary,
                fontFamily = fontName,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium,
            )
            // Integer division truncates toward zero, so the 16,200,000 ms above becomes 270
            // minutes.
            Text(
                text = offsetText(LocalContext.current.resources, difference / 60_000),
                fontFamily = fontName,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // The time takes only the width it needs, which is everything the weighted column leaves.
        Text(
            text = time,
            fontFamily = fontName,
            style = MaterialTheme.typography.headlineMedium,
        )
    }
}

/** "Same time", or "5 hours ahead" / "3 hours 30 min behind" for a difference in minutes. */
private fun offsetText(resources: Resources, minutes: Int): String {
    // For 270 minutes hours is 4 and rest is 30; for −90 hours is 1 and rest is 30. The sign is
    // kept only in minutes.
    val hours = abs(minutes) / 60
    val rest = abs(minutes) % 60
    // The zero case is tested first so that an equal offset never reaches a "0 hours" plural.
    return when {
        minutes == 0 -> resources.getString(R.string.same_time)
        // hours is passed twice: the first copy picks the plural form and the second fills the
        // format argument.
        rest == 0 -> resources.getQuantityString(
            if (minutes > 0) R.plurals.hour_offset_positive else R.plurals.hour_offset_negative, hours, hours
        )
        else -> resources.getQuantityString(
            if (minutes > 0) R.plurals.hour_minute_offset_positive else R.plurals.hour_minute_offset_negative,
            hours, hours, rest
        )
    }
}
