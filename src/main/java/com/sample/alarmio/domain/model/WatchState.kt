/*
 * Run states of a timer; a new TimerObject starts as RUNNING.
 */
package com.sample.alarmio.domain.model

enum class WatchState { RUNNING, PAUSED, STOPPED }
