package com.sample.alarmio.presentation.screens.timer

import com.sample.alarmio.domain.model.PersistentTimer

/**
 * Resolves the key of a [PersistentTimer] grid item from its index and the timer at that index.
 *
 * @param key The key extraction logic.
 * @param timers The list of preset timers.
 */
class PresetTimerKeyFunction(
    private val key: (Int, PersistentTimer) -> Any,
    private val timers: List<PersistentTimer>
) : (Int) -> Any {
    /**
     * Throws IndexOutOfBoundsException for an index outside timers, so the grid must be sized from
     * this same list.
     */
    override fun invoke(index: Int): Any {
        val timer = timers[index]
        return key(index, timer)
    }
}
