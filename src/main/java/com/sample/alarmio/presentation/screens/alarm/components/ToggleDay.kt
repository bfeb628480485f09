/*
 * Builds a click handler without running it. The handler adds or removes one day and sets repeat
 * to match.
 */
package com.sample.alarmio.presentation.screens.alarm.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

internal fun ToggleDay(
    enabled: Boolean,
    chosenDays: SnapshotStateList<Int>,
    dayNumber: Int,
    repeat: MutableState<Boolean>
): () -> Unit = {
    if (enabled) {
        if (chosenDays.size > 0) {
            chosenDays.remove(dayNumber)
            // Removing the last day, so that [4] becomes [], turns repeat off.
            if (chosenDays.isEmpty()) {
                repeat.value = false
            }
        }
    } else {
        repeat.value = true
        chosenDays.add(dayNumber)
    }
}
