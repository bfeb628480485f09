package com.sample.alarmio.presentation.screens.timer

import com.sample.alarmio.domain.model.TimerObject

/**
 * Key function for timer list items.
 *
 * Resolves the key of the item at an index by applying [key] to the timer at that index.
 */
class TimerKeyFunction(
    private val key: (TimerObject) -> Any,
    private val timers: List<TimerObject>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // Throws for an index outside timers, so this list must match the one the lazy list
        // counts.
        val timer = timers[index]
        return key(timer)
    }
}
