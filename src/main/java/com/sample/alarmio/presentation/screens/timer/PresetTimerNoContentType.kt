package com.sample.alarmio.presentation.screens.timer

import com.sample.alarmio.domain.model.PersistentTimer

/**
 * Content type for [PersistentTimer] grid items: none.
 *
 * @param timers The list of preset timers.
 */
class PresetTimerNoContentType(
    private val timers: List<PersistentTimer>
) : (Int) -> Any?{
    override fun invoke(index: Int): Any? {
        // Index access kept for its bounds check
        timers[index]
        // Returns null for every valid index, so all preset items share one content type.
        return null
    }

}
