package com.sample.alarmio.presentation.screens.timer

import com.sample.alarmio.domain.model.TimerObject

/**
 * Key extractor that uses the timer's [TimerObject.id] as the list item key.
 */
internal object TimerIdKey : (TimerObject) -> Any {
    /**
     * Keys must be unique within a lazy list, and Compose throws on duplicate ids.
     */
    override fun invoke(timer: TimerObject): Any = timer.id
}
