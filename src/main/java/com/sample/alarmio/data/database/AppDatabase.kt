package com.sample.alarmio.data.database

import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import com.sample.alarmio.data.database.dao.AlarmsDao
import com.sample.alarmio.data.database.dao.TimeZonesDao

/**
 * Room generates the implementation and supplies both DAOs.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun alarmsDao(): AlarmsDao
    abstract fun timeZonesDao(): TimeZonesDao

    /**
     * No overrides, so onPostMigrate keeps Room's default of doing nothing.
     */
    class RemoveSoundColumnAutoMigration : AutoMigrationSpec
}
