/*
 * Holds the timer screen's state: the time being entered, the saved presets and the running
 * countdowns. The entry has two linked forms, total seconds from the dial wheels and packed HHMMSS
 * keypad digits, and each setter keeps the other in step. Presets are stored in Preferences as one
 * comma-separated list of seconds, read once at creation and rewritten whole on every change. Each
 * started timer gets a coroutine in jobs, keyed by its id, that writes the remaining seconds into
 * timers until zero, then notifies and removes the timer; pause cancels that coroutine and resume
 * starts a new one.
 */
package com.sample.alarmio.presentation.screens.timer.model

import android.app.NotificationManager
import android.content.Context
import android.os.SystemClock
import android.text.format.DateUtils
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.setValue
import androidx.core.app.NotificationCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sample.alarmio.R
import com.sample.alarmio.domain.model.PersistentTimer
import com.sample.alarmio.domain.model.TimerObject
import com.sample.alarmio.domain.model.WatchState
import com.sample.alarmio.util.NotificationHelper
import com.sample.alarmio.util.Preferences
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TimerModel : ViewModel() {
    // The dial's wheels; each change sets the seconds the picker shows.
    var hours = 0
        set(value) { field = value; timePickerSeconds = hours * 3600 + minutes * 60 + seconds }
    var minutes = 0
        set(value) { field = value; timePickerSeconds = hours * 3600 + minutes * 60 + seconds }
    var seconds = 0
        set(value) { field = value; timePickerSeconds = hours * 3600 + minutes * 60 + seconds }

    // The keypad's digits packed as HHMMSS, e.g. 2, 0, 0 gives 200 (2 min 00 s).
    var timePickerFakeUnits by mutableIntStateOf(0)
    // Setting it also sets the keypad's digits, so the keypad shows what Start runs.
    var timePickerSeconds = 0
        set(value) { field = value; timePickerFakeUnits = value / 3600 * 10000 + value / 60 % 60 * 100 + value % 60 }

    /**
     * Read once when the model is created; a missing or empty value splits into one empty entry,
     * which the filter drops, so there are no presets. Every stored entry must parse as an Int.
     */
    val persistentTimers = mutableStateListOf<PersistentTimer>().apply {
        Preferences.getInstance().getString(PRESETS_KEY, "")!!.split(",")
            .filter { it.isNotEmpty() }.forEach { add(PersistentTimer(it.toInt())) }
    }

    private val timers = MutableStateFlow(listOf<TimerObject>())
    val scheduledObjects: StateFlow<List<TimerObject>> = timers
    private val jobs = mutableMapOf<Int, Job>()
    private var lastId = 0

    fun addNumber(number: String) {
        // Appends the digit on the right: 12 then 5 gives 125 (1 min 25 s). A seventh digit would
        // pass 999999 and is ignored, and a 0 typed into an empty entry stays 0.
        val units = "$timePickerFakeUnits$number".toInt()
        if (units < 1_000_000) setUnits(units)
    }

    /**
     * Drops the rightmost digit, so 125 becomes 12, and recomputes the seconds from it.
     */
    fun deleteLastNumber() = setUnits(timePickerFakeUnits / 10)

    fun clear() = setUnits(0)

    private fun setUnits(units: Int) {
        // Reads the digits as hours, minutes and seconds without limiting each pair: 130 gives 90
        // s, and 90 also gives 90 s.
        timePickerSeconds = units / 10000 * 3600 + units / 100 % 100 * 60 + units % 100
        // Must come after the seconds, because that setter rewrites the digits in normal form:
        // typing 9, 0 gives 90 s, which the setter would show as 130; this puts the typed 90 back.
        timePickerFakeUnits = units
    }

    fun addPresetTimer(context: Context) = addPersistentTimer(context, timePickerSeconds)

    fun addPersistentTimer(context: Context, seconds: Int) {
        // Zero or negative totals are never kept as presets.
        if (seconds <= 0) return
        persistentTimers.add(PersistentTimer(seconds))
        savePresets()
    }

    fun removePersistentTimer(index: Int) {
        persistentTimers.removeAt(index)
        savePresets()
    }

    /**
     * Writes seconds joined by commas, such as 60,300, which is the format the loader above reads.
     */
    private fun savePresets() = Preferences.edit {
        putString(PRESETS_KEY, persistentTimers.joinToString(",") { it.seconds.toString() })
    }

    fun startTimer(context: Context, duration: Int = timePickerSeconds) {
        if (duration <= 0) return
        // Ids start at 1 and this model never reuses one, so they key both jobs and the
        // finished-timer notification.
        val timer = TimerObject(id = ++lastId, duration = duration)
        timers.update { it + timer }
        run(context.applicationContext, timer)
    }

    fun pauseResumeTimer(context: Context, timer: TimerObject) {
        if (timer.state == WatchState.RUNNING) {
            // Cancelling stops the countdown where it stands; the last remaining value that run
            // wrote stays in the list for a later resume.
            jobs.remove(timer.id)?.cancel()
            change(timer.id) { it.copy(state = WatchState.PAUSED) }
        } else {
            change(timer.id) { it.copy(state = WatchState.RUNNING) }
            // run reads only id, remaining and duration from the object passed in, so the
            // countdown resumes from the remaining seconds the caller holds.
            run(context.applicationContext, timer)
        }
    }

    fun removeTimer(timer: TimerObject) {
        jobs.remove(timer.id)?.cancel()
        timers.update { list -> list.filter { it.id != timer.id } }
    }

    // Counts down in whole seconds against the clock, then tells the user on the timer channel.
    private fun run(context: Context, timer: TimerObject) {
        // The end is fixed once on elapsedRealtime, which keeps counting in deep sleep, so each
        // wait is measured against it and late wakeups don't add up.
        val end = SystemClock.elapsedRealtime() + timer.remaining * 1000L
        jobs[timer.id] = viewModelScope.launch {
            var left = timer.remaining
            while (left > 0) {
                // Waits until exactly left - 1 seconds remain: with 10 s left and the end 10000 ms
                // away, this is 1000 ms. A late step gives a zero or negative wait, which returns
                // at once.
                delay(end - SystemClock.elapsedRealtime() - (left - 1) * 1000L)
                // Rounds the remaining milliseconds up to whole seconds, so 8995 ms shows 9 and
                // the display reaches 0 only at the end.
                left = ((end - SystemClock.elapsedRealtime() + 999) / 1000).toInt()
                change(timer.id) { it.copy(remaining = left) }
            }
            val notification = NotificationCompat.Builder(context, NotificationHelper.TIMER_CHANNEL)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.timer_finished))
                .setContentText(DateUtils.formatElapsedTime(timer.duration.toLong()))
                .setAutoCancel(true)
                .build()
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(TAG, timer.id, notification)
            // Drops the finished timer from the list and its entry from jobs.
            removeTimer(timer)
        }
    }

    /**
     * Replaces only the entry with this id; if the id is no longer in the list, the list stays as
     * it was.
     */
    private fun change(id: Int, block: (TimerObject) -> TimerObject) =
        timers.update { list -> list.map { if (it.id == id) block(it) else it } }

    companion object {
        /**
         * Tag of the finished-timer notifications, each posted with its timer id as the number.
         */
        const val TAG = "timer"
        private const val PRESETS_KEY = "persistentTimers"
    }
}
