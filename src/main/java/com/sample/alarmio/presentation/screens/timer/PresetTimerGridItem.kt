package com.sample.alarmio.presentation.screens.timer

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.sample.alarmio.domain.model.PersistentTimer
import com.sample.alarmio.navigation.fontName
import com.sample.alarmio.presentation.screens.timer.model.TimerModel

/**
 * Composable representing a single preset timer item inside the grid.
 *
 * It displays the formatted duration of the preset timer and allows:
 * - Tap: load this preset, call [onCreateNew] and start the timer
 * - Long press: remove this preset
 *
 * @param timers List of all saved preset timers.
 * @param haptic Feedback controller for tactile interactions.
 * @param timerModel Shared timer view model containing timer actions.
 * @param onCreateNew Called when a preset is tapped.
 * @param context Context used for starting timers.
 */
internal class PresetTimerGridItem(
    private val timers: List<PersistentTimer>,
    private val haptic: HapticFeedback,
    private val timerModel: TimerModel,
    private val onCreateNew: () -> Unit,
    private val context: Context
) {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // The timer and index are read at composition, and the click lambdas below use these
        // values rather than looking them up again.
        val timer = timers[index]

        // clip comes before combinedClickable so the press indication is clipped to the rounded
        // corners. background follows width and comes before padding, so it fills the full 100dp
        // and the text sits 8dp inside. A long press removes by index rather than by timer, so it
        // relies on that index still matching this preset. A tap sets the picker seconds first, so
        // they hold this preset's value before onCreateNew and startTimer run.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .combinedClickable(
                    onLongClick = {
                        // Delete timer
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        timerModel.removePersistentTimer(index)
                    },
                    onClick = {
                        // Prefill the timer, notify and start it
                        timerModel.timePickerSeconds = timer.seconds
                        onCreateNew()
                        timerModel.startTimer(context)
                    }
                )
                .width(100.dp)
                .background(color = MaterialTheme.colorScheme.secondaryContainer)
                .padding(8.dp),
            contentAlignment = Alignment.Center
        ) {
            // Display formatted countdown text
            Text(
                text = timer.formattedTime,
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                fontWeight = FontWeight.Medium,
                fontFamily = fontName,
                style = MaterialTheme.typography.titleLarge
            )
        }
    }
}
