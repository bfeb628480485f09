/*
 * Renders a packed HHMMSS timer value as three two-digit groups with unit letters.
 * FormattedTimerTime splits the number and passes each part to FormattedUnitTime, which brightens
 * a group once it or a larger unit is nonzero.
 */
package com.sample.alarmio.presentation.screens.timer.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.sample.alarmio.domain.model.TimeUnit

@Composable
fun FormattedTimerTime(
    modifier: Modifier = Modifier,
    units: Int // Digits packed as HHMMSS
) {
    // Example: units 10530 gives s 30, m 5 and h 1, shown as 01h 05m 30s; the % 100 on h keeps
    // only two hour digits.
    val s = units % 100
    val m = (units / 100) % 100
    val h = (units / 10000) % 100

    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        // Groups light from the highest nonzero unit downward, so 500 lights minutes and seconds
        // but leaves hours dimmed.
        FormattedUnitTime(TimeUnit.Hours, h, h > 0)
        FormattedUnitTime(TimeUnit.Minutes, m, m > 0 || h > 0)
        FormattedUnitTime(TimeUnit.Seconds, s, units > 0 || m > 0 || h > 0)
    }
}

@Composable
fun FormattedUnitTime(unit: TimeUnit, value: Int, isActive: Boolean) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {
        // Values below 10 get a leading zero.
        Text(
            value.toString().padStart(2, '0'),
            color = if (isActive) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline,
            fontSize = MaterialTheme.typography.headlineLarge.fontSize * 1.5f
        )
        Text(
            unit.name.first().toString().lowercase(),
            color = if (isActive) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline,
            fontSize = MaterialTheme.typography.headlineSmall.fontSize * 1.5f
        )
    }
}
