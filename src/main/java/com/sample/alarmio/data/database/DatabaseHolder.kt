/*
 * Process-wide holder of the Room database; reading db before init throws, since the property is
 * lateinit.
 */
package com.sample.alarmio.data.database

import android.content.Context
import androidx.room.Room

object DatabaseHolder {
    lateinit var db: AppDatabase

    /**
     * Called once per process from App.onCreate.
     */
    fun init(context: Context) {
        db = Room.databaseBuilder(context, AppDatabase::class.java, "alarmio.db").build()
    }
}
