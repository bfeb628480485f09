package com.sample.alarmio.presentation.screens.timer

import com.sample.alarmio.domain.model.TimerObject

/**
 * Content-type function for timer list items.
 *
 * Resolves the content type of the item at an index by applying [contentType]
 * to the timer at that index.
 */
class TimerContentTypeFunction(
    private val contentType: (TimerObject) -> Any?,
    private val timers: List<TimerObject>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The index must be within timers. A null from contentType means the item has no specific
        // content type.
        val timer = timers[index]
        return contentType(timer)
    }
}
