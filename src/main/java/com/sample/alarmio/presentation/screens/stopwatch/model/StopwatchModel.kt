/*
 * Runs the stopwatch. Elapsed time is always elapsedRealtime minus startedAt, so the 10 ms loop
 * only refreshes the display and its timing does not change accuracy. Pausing freezes
 * currentPosition; resuming moves startedAt back by that amount so counting continues from there.
 */
package com.sample.alarmio.presentation.screens.stopwatch.model

import android.content.Context
import android.os.SystemClock
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sample.alarmio.domain.model.WatchState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StopwatchModel : ViewModel() {
    var state by mutableStateOf(WatchState.STOPPED)
        private set

    // Elapsed time in milliseconds.
    var currentPosition by mutableIntStateOf(0)
        private set

    // One pair per lap: (lap time, overall time), both in milliseconds.
    val rememberedTimeStamps = mutableStateListOf<Pair<Int, Int>>()

    private var job: Job? = null
    private var startedAt = 0L

    private fun tick() {
        // The position moves only while RUNNING, so a paused or stopped watch keeps its value.
        if (state == WatchState.RUNNING) currentPosition = (SystemClock.elapsedRealtime() - startedAt).toInt()
    }

    fun registerTimeStamp() {
        tick()
        val overall = currentPosition
        // Laps at 5,000 and 12,500 ms are stored as (5000, 5000) and then (7500, 12500).
        rememberedTimeStamps.add(overall - (rememberedTimeStamps.lastOrNull()?.second ?: 0) to overall)
    }

    fun pauseResumeStopwatch(context: Context) {
        // A tap while running pauses instead.
        if (state == WatchState.RUNNING) return stopStopwatch(context)
        state = WatchState.RUNNING
        // Paused at 3,000 with the clock at 100,000, startedAt becomes 97,000, so the next tick
        // reads 3,000 or more.
        startedAt = SystemClock.elapsedRealtime() - currentPosition
        job = viewModelScope.launch {
            while (true) {
                tick()
                delay(10)
            }
        }
    }

    // Halts the count and keeps the time and laps, so they can be read before a reset.
    fun stopStopwatch(context: Context) {
        // Ticking before the cancel records the exact time of the pause, since the loop's last
        // value can be up to about 10 ms old.
        tick()
        job?.cancel()
        state = WatchState.PAUSED
    }

    fun resetStopwatch(context: Context) {
        job?.cancel()
        state = WatchState.STOPPED
        currentPosition = 0
        rememberedTimeStamps.clear()
    }
}
