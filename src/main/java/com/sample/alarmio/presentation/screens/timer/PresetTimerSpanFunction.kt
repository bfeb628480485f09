package com.sample.alarmio.presentation.screens.timer

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.sample.alarmio.domain.model.PersistentTimer

/**
 * Resolves the number of columns a [PersistentTimer] grid item should span.
 *
 * @param span The span resolver logic.
 * @param timers The list of preset timers.
 */
class PresetTimerSpanFunction(
    private val span: (LazyGridItemSpanScope, Int, PersistentTimer) -> GridItemSpan,
    private val timers: List<PersistentTimer>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        // The index must be within timers, the list given at construction. The span comes from the
        // resolver, which also gets the scope and index.
        val timer = timers[index]
        return span(scope, index, timer)
    }
}
