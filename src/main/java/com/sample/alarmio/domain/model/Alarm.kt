/*
 * Room row for one alarm, with derived values for display; days pass through DaysConverter into
 * one text column.
 */
package com.sample.alarmio.domain.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.sample.alarmio.data.database.DaysConverter
import com.sample.alarmio.util.TimeHelper

/**
 * time is the time of day in ms since midnight; days hold 0 (Sunday) to 6 (Saturday).
 */
@Entity(tableName = "alarms")
@TypeConverters(DaysConverter::class)
data class Alarm(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    var time: Long,
    var enabled: Boolean = true,
    val label: String? = null,
    val days: List<Int> = emptyList(),
    val vibrationEnabled: Boolean = true,
    val soundName: String? = null,
    val soundUri: String? = null,
    val repeat: Boolean = false,
    val snoozeMinutes: Int = 10,
    val snoozeEnabled: Boolean = true,
    val soundEnabled: Boolean = true,
) {
    /**
     * Formatting is left to TimeHelper and uses the raw time value.
     */
    val formattedTime: String get() = TimeHelper.millisToFormatted(time)
    val isRepeatEveryday: Boolean get() = days.size == 7
    /**
     * Sorting first makes the order irrelevant: [6, 0] counts as weekends, but [0, 6, 6] does not.
     */
    val isWeekends: Boolean get() = days.sorted() == listOf(0, 6)
    /**
     * Needs days 1 to 5 exactly once each; adding 0 or 6 makes it false.
     */
    val isWeekdays: Boolean get() = days.sorted() == (1..5).toList()
}
