/*
 * Robolectric test of upgrading a version 1 database. It creates the old tables with raw SQL, adds
 * one alarm, and opens the file through Room so the upgrade runs. It then checks that the alarms
 * table lost its sound column while the row survived with its label and days.
 */
package com.sample.alarmio.data.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class RemoveSoundColumnMigrationTest {

    @Test
    fun version1DatabaseLosesSoundColumnAndKeepsAlarms() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The tables of schemas/…/1.json, with one alarm in them.
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("old.db").apply { parentFile?.mkdirs() }, null).use {
            it.execSQL("CREATE TABLE alarms (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `label` TEXT, `days` TEXT NOT NULL, `vibrationEnabled` INTEGER NOT NULL, `soundName` TEXT, `soundUri` TEXT, `repeat` INTEGER NOT NULL, `snoozeMinutes` INTEGER NOT NULL, `snoozeEnabled` INTEGER NOT NULL, `soundEnabled` INTEGER NOT NULL, `sound` TEXT)")
            it.execSQL("CREATE TABLE timezones (`id` TEXT NOT NULL, `uniqueName` TEXT NOT NULL, `offset` INTEGER NOT NULL, `zoneName` TEXT NOT NULL, `countryName` TEXT NOT NULL, PRIMARY KEY(`id`))")
            // days is stored as the text '1,2' and must come back as the list [1, 2], so both the
            // upgrade and the type conversion get checked.
            it.execSQL("INSERT INTO alarms VALUES (1, 27000000, 1, 'Work', '1,2', 1, NULL, NULL, 1, 10, 1, 1, 'old')")
            // Setting user_version to 1 makes Room treat the file as version 1 and upgrade it when
            // it is opened.
            it.version = 1
        }

        val db = Room.databaseBuilder(context, AppDatabase::class.java, "old.db").build()
        // Room opens the file lazily, so this first query is what runs the upgrade.
        val alarms = runBlocking { db.alarmsDao().getAll().first() }
        val columns = db.openHelper.readableDatabase.query("PRAGMA table_info(alarms)").use { c ->
            List(c.count) { c.moveToPosition(it); c.getString(1) }
        }
        db.close()

        assertFalse("sound" in columns)
        assertEquals(listOf("Work"), alarms.map { it.label })
        assertEquals(listOf(1, 2), alarms.single().days)
    }
}
