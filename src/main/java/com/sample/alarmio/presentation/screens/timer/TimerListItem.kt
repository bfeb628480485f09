package com.sample.alarmio.presentation.screens.timer

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.sample.alarmio.domain.model.TimerObject
import com.sample.alarmio.presentation.screens.timer.components.TimerItem
import com.sample.alarmio.presentation.screens.timer.model.TimerModel

/**
 * Composable function that renders each timer item in the list.
 *
 * Delegates to [TimerItem] to display the UI for a single [TimerObject].
 *
 * Used in the [LazyListScope.items] DSL within [TimerScreen].
 */
class TimerListItem(
    private val timers: List<TimerObject>,
    private val timerModel: TimerModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The timer is looked up by index in the list given at construction, so that list must be
        // the one whose size the lazy list uses.
        val timer = timers[index]
        TimerItem(timer, timerModel)
    }
}
