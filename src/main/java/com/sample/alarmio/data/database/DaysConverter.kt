/*
 * Room converters for the days list. toDays drops empty pieces, so an empty column reads back as
 * an empty list.
 */
package com.sample.alarmio.data.database

import androidx.room.TypeConverter

/**
 * Keeps an alarm's days as one text column, e.g. "1,2,3".
 */
class DaysConverter {
    @TypeConverter
    fun fromDays(days: List<Int>): String = days.joinToString(",")

    @TypeConverter
    fun toDays(value: String): List<Int> = value.split(",").filter { it.isNotEmpty() }.map { it.toInt() }
}
