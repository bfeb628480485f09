package com.sample.alarmio.domain.model

/**
 * A started timer. duration and remaining are in seconds.
 */
data class TimerObject(
    val id: Int,
    val duration: Int,
    val remaining: Int = duration,
    val state: WatchState = WatchState.RUNNING
)
