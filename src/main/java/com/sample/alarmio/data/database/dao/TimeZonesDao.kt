/*
 * Room access to saved world clocks: a live list in no set order, plus suspend writes.
 */
package com.sample.alarmio.data.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sample.alarmio.domain.model.TimeZone
import kotlinx.coroutines.flow.Flow

@Dao
interface TimeZonesDao {
    @Query("SELECT * FROM timezones")
    fun getAll(): Flow<List<TimeZone>>

    /**
     * A row whose id already exists is overwritten instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(timeZones: List<TimeZone>)

    @Delete
    suspend fun delete(timeZone: TimeZone)
}
