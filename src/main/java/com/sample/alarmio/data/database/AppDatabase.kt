/*
 * Defines the Room database over the Alarm and TimeZone entities and exposes one DAO for each. At
 * schema version 2 it upgrades version 1 stores automatically through the nested spec.
 */
package com.sample.alarmio.data.database

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.DeleteColumn
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import com.sample.alarmio.data.database.dao.AlarmsDao
import com.sample.alarmio.data.database.dao.TimeZonesDao
import com.sample.alarmio.domain.model.Alarm
import com.sample.alarmio.domain.model.TimeZone

@Database(entities = [Alarm::class, TimeZone::class], version = 2, autoMigrations = [AutoMigration(1, 2, spec = AppDatabase.RemoveSoundColumnAutoMigration::class)])
abstract class AppDatabase : RoomDatabase() {
    abstract fun alarmsDao(): AlarmsDao
    abstract fun timeZonesDao(): TimeZonesDao

    /**
     * Room applies this spec during the 1-to-2 auto-migration, so the stored sound values in
     * alarms are lost.
     */
    @DeleteColumn(tableName = "alarms", columnName = "sound")
    class RemoveSoundColumnAutoMigration : AutoMigrationSpec
}
