/*
 * Room access to the alarms table: a live list sorted by time, plus suspend writes.
 */
package com.sample.alarmio.data.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.sample.alarmio.domain.model.Alarm
import kotlinx.coroutines.flow.Flow

@Dao
interface AlarmsDao {
    @Query("SELECT * FROM alarms ORDER BY time")
    fun getAll(): Flow<List<Alarm>>

    /**
     * Returns the new row id, which AlarmModel copies into the alarm before scheduling it.
     */
    @Insert
    suspend fun insert(alarm: Alarm): Long

    @Update
    suspend fun update(alarm: Alarm)

    @Delete
    suspend fun delete(alarm: Alarm)
}
