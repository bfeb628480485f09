/*
 * World clock sort choices. Offset breaks ties by zone name, so two zones at the same offset sort
 * alphabetically.
 */
package com.sample.alarmio.domain.model

import com.sample.alarmio.R

/**
 * World clock orders; value is the label's string resource.
 */
enum class SortOrder(val value: Int, val comparator: Comparator<TimeZone>) {
    Alphabetic(R.string.alphabetic, compareBy { it.zoneName }),
    Offset(R.string.offset, compareBy<TimeZone> { it.offset }.thenBy { it.zoneName })
}
