/*
 * A saved timer length with clock-style text; 90 seconds shows as 01:30.
 */
package com.sample.alarmio.domain.model

import android.text.format.DateUtils

/**
 * A saved preset timer of [seconds].
 */
data class PersistentTimer(val seconds: Int) {
    val formattedTime: String get() = DateUtils.formatElapsedTime(seconds.toLong())
}
