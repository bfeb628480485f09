package com.sample.alarmio.presentation.screens.alarm.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import java.util.Calendar

// Switching repeat seeds today's day when nothing is chosen, otherwise clears the selection.
@Composable
internal fun ToggleRepeat(
    chosenDays: SnapshotStateList<Int>,
    repeat: MutableState<Boolean>
): (Boolean) -> Unit = remember {
    { value: Boolean ->
        repeat.value = value

        // The branch depends only on whether days are already chosen, not on the new value.
        if (chosenDays.isEmpty()) {
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); days are kept as 0 to 6.
            val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1
            chosenDays.add(today)
        } else {
            chosenDays.clear()
        }
    }
}
