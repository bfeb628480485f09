/*
 * Shows a ringing alarm. The id comes from the intent AlarmReceiver built. The activity loads that
 * alarm from the database, starts the sound and vibration, and keeps the alarm in Compose state,
 * so the alert screen appears once loading finishes. Dismiss goes through the AlarmModel held in
 * App's store. Snooze schedules the same alarm again. Both finish the activity, and onDestroy then
 * stops the sound and vibration and removes the notification.
 */
package com.sample.alarmio.ui

import android.app.NotificationManager
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.sample.alarmio.App
import com.sample.alarmio.data.database.DatabaseHolder
import com.sample.alarmio.domain.model.Alarm
import com.sample.alarmio.presentation.screens.alarm.AlarmAlertScreen
import com.sample.alarmio.presentation.screens.alarm.model.AlarmModel
import com.sample.alarmio.receivers.AlarmReceiver
import com.sample.alarmio.util.AlarmHelper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The full-screen alert of a ringing alarm: plays its sound and vibrates until Dismiss (or Back) or Snooze.
 */
class AlarmActivity : ComponentActivity() {
    /**
     * Null until the database read returns, or always if no alarm has the id; nothing is drawn
     * while it is null.
     */
    private var alarm by mutableStateOf<Alarm?>(null)
    private var player: MediaPlayer? = null
    private val vibrator by lazy { getSystemService(VIBRATOR_SERVICE) as Vibrator }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val id = intent.getLongExtra(AlarmReceiver.EXTRA_ID, 0)
        lifecycleScope.launch {
            // Rings only when an alarm with this id exists.
            alarm = DatabaseHolder.db.alarmsDao().getAll().first().find { it.id == id }?.also { ring(it) }
        }
        // Back ends the alarm as Dismiss does.
        onBackPressedDispatcher.addCallback { alarm?.let { dismiss(it) } ?: finish() }
        setContent {
            // Provides App's store, the same one dismiss uses, so the alert screen and dismiss
            // work with one AlarmModel.
            CompositionLocalProvider(LocalViewModelStoreOwner provides application as App) {
                alarm?.let {
                    AlarmAlertScreen(
                        onDismiss = { dismiss(it) },
                        onSnooze = { snooze(it) },
                        label = it.label,
                        snoozeEnabled = it.snoozeEnabled
                    )
                }
            }
        }
    }

    private fun ring(alarm: Alarm) {
        if (alarm.soundEnabled) {
            // With no saved sound, the system's default alarm ringtone plays.
            val uri = alarm.soundUri?.let(Uri::parse) ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
            val attributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build()
            // USAGE_ALARM plays at the alarm volume. create returns null if the sound can't be
            // opened; then player stays null and nothing plays.
            player = MediaPlayer.create(this, uri, null, attributes, AudioManager.AUDIO_SESSION_ID_GENERATE)
                ?.apply { isLooping = true; start() }
        }
        if (alarm.vibrationEnabled) {
            // Starts at once, vibrates 1000 ms and pauses 1000 ms, repeating from index 0 until
            // cancel in onDestroy.
            vibrator.vibrate(VibrationEffect.createWaveform(longArrayOf(0, 1000, 1000), 0))
        }
    }

    // A one-time alarm is switched off; a repeating one stays on and is set for its next day.
    private fun dismiss(alarm: Alarm) {
        // Gets the AlarmModel from App's store, the same instance that other screens share.
        ViewModelProvider(application as App)[AlarmModel::class.java]
            .updateAlarm(applicationContext, alarm.copy(enabled = alarm.repeat))
        finish()
    }

    private fun snooze(alarm: Alarm) {
        // Sets only the next ring, for example now + 300000 ms with 5 snooze minutes; the stored
        // alarm stays unchanged.
        AlarmHelper.setAlarm(applicationContext, alarm, System.currentTimeMillis() + alarm.snoozeMinutes * 60_000L)
        finish()
    }

    override fun onDestroy() {
        // Runs however the activity ends, including Back with no alarm, so sound and vibration
        // always stop here.
        player?.release()
        vibrator.cancel()
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).cancel(intent.getLongExtra(AlarmReceiver.EXTRA_ID, 0).toInt())
        super.onDestroy()
    }
}
