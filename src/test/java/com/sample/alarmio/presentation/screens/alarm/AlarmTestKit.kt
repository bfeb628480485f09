/*
 * Shared helpers for the alarm tests reach the application, its process-wide AlarmModel,
 * Robolectric's shadow of AlarmManager and the saved alarms in the database. waitFor polls until
 * the database finishes work on its own threads. Each getter looks its object up again on every
 * read, so a test never keeps an instance from an earlier test. AlarmTones answers the media
 * queries that the ringtone lookup makes.
 */
package com.sample.alarmio.presentation.screens.alarm

import android.app.AlarmManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.sample.alarmio.App
import com.sample.alarmio.data.database.DatabaseHolder
import com.sample.alarmio.domain.model.Alarm
import com.sample.alarmio.presentation.screens.alarm.model.AlarmModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

val app: App get() = ApplicationProvider.getApplicationContext()

/** The process-wide AlarmModel, the one the screens use. */
val alarmModel: AlarmModel get() = ViewModelProvider(app)[AlarmModel::class.java]

/**
 * Shadow of the system AlarmManager. Tests read scheduledAlarms and peekNextScheduledAlarm from it
 * and fire alarms through it.
 */
val alarmManager: ShadowAlarmManager
    get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

/**
 * Blocks for the first list that the DAO's flow emits, so the result is the database's state at
 * the moment of the call.
 */
fun savedAlarms(): List<Alarm> = runBlocking { DatabaseHolder.db.alarmsDao().getAll().first() }

/** Runs the main looper until the condition holds; the database works on its own threads. */
fun waitFor(condition: () -> Boolean) {
    // Ten-second deadline. After it passes, check throws IllegalStateException with the message
    // below, which fails the test.
    val end = System.currentTimeMillis() + 10_000
    // Idles at least once: a Compose dispatch a click left queued would be dropped at the test's end and stall later tests.
    shadowOf(Looper.getMainLooper()).idle()
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not met in time" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** The device's alarm tones, as RingtoneManager queries MediaStore for them: Bells and Gong. */
class AlarmTones : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
        MatrixCursor(arrayOf("_id", "title", "uri", "title_key")).apply {
            // Only URIs containing "internal" get rows, with ids 1 and 2 and lowercased title
            // keys. Any other query returns an empty cursor with the same four columns.
            if ("internal" in uri.toString()) listOf("Bells", "Gong").forEachIndexed { i, title ->
                addRow(arrayOf<Any>(i + 1, title, "content://media/internal/audio/media", title.lowercase()))
            }
        }

    override fun getType(uri: Uri) = "audio/ogg"
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
