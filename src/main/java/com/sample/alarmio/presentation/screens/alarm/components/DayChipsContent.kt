/*
 * Draws one circular chip per entry from AlarmHelper.getDaysOfWeekByLocale, filled when that
 * entry's number is in chosenDays. Tapping a chip runs the lambda built by ToggleDay, which edits
 * chosenDays and repeat. Both are snapshot state, so the edit recomposes this row and redraws the
 * chip in its new state.
 */
package com.sample.alarmio.presentation.screens.alarm.components

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.sample.alarmio.navigation.fontName
import com.sample.alarmio.util.AlarmHelper

@Composable
fun AnimatedVisibilityScope.DayChipsContent(
    context: Context,
    chosenDays: SnapshotStateList<Int>,
    repeat: MutableState<Boolean>
)= Row(
    modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.Top
) {
    // Worked out once and kept across recompositions.
    val daysOfWeek = remember {
        AlarmHelper.getDaysOfWeekByLocale(context)
    }
    // Each entry gives a label and a number. A chip is enabled when its number is in chosenDays,
    // so number 3 with chosenDays [1, 3] is drawn filled.
    daysOfWeek.forEach { (day, number) ->
        val enabled = number in chosenDays
        // The border is 0 dp when the chip is selected, so only unselected chips show a 1 dp ring.
        // The clip comes before clickable so the press effect stays inside the circle.
        Box(
            modifier = Modifier
                .size(30.dp)
                .background(
                    color = if (enabled) MaterialTheme.colorScheme.primary else Color.Transparent,
                    shape = CircleShape
                )
                .clip(CircleShape)
                .border(
                    width = if (enabled) 0.dp else 1.dp,
                    color = MaterialTheme.colorScheme.primary,
                    shape = CircleShape
                ).clickable(
                    onClick = remember(enabled, number) {
                        // remember is keyed on enabled and number, so the click lambda is rebuilt
                        // when the selection flips. Without the enabled key, the lambda would keep
                        // toggling in the old direction.
                        ToggleDay(
                            enabled,
                            chosenDays,
                            number,
                            repeat
                        )
                    }
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = day,
                color = if (enabled) MaterialTheme.colorScheme.onPrimary
                else MaterialTheme.colorScheme.onPrimaryContainer,
                fontWeight = if (enabled) FontWeight.Medium else FontWeight.Normal,
                fontFamily = fontName
            )
        }
    }
}
