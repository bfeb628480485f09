/*
 * Fills a lazy list with one item per scheduled timer, passing each item's index, the list and the
 * timer model to TimerListItem.
 */
package com.sample.alarmio.presentation.screens.timer

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.sample.alarmio.domain.model.TimerObject
import com.sample.alarmio.presentation.screens.timer.model.TimerModel

internal class TimerListContent(
    private val scheduledObjects: State<List<TimerObject>>,
    private val timerModel: TimerModel
) : (LazyListScope) -> Unit {

    override fun invoke(
        lazyColumn: LazyListScope
    ): Unit =
        with(lazyColumn) {
            // The state is read once so that count, keys, content types and item content all index
            // into the same list snapshot.
            val scheduledObjects = scheduledObjects.value
            items(
                count = scheduledObjects.size,
                key = TimerKeyFunction(TimerIdKey, scheduledObjects),
                contentType = TimerContentTypeFunction(TimerNoContentType, scheduledObjects),
                itemContent = { TimerListItem(scheduledObjects, timerModel)(this, it) }
            )
        }
}
