/*
 * Room row for one saved world clock with id as its primary key; key just returns that id.
 */
package com.sample.alarmio.domain.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A world clock: uniqueName is the platform zone id, offset its UTC offset in ms.
 */
@Entity(tableName = "timezones")
data class TimeZone(
    @PrimaryKey val id: String,
    val uniqueName: String,
    val offset: Int,
    val zoneName: String,
    val countryName: String,
) {
    val key: String get() = id
}
