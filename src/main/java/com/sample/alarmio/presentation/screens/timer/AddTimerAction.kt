package com.sample.alarmio.presentation.screens.timer

import android.content.Context
import com.sample.alarmio.presentation.screens.timer.model.TimerModel

/**
 * No-arg action that saves the currently picked time as a preset timer.
 */
internal class AddTimerAction(
    private val timerModel: TimerModel,
    private val context: Context
) : () -> Unit {
    /**
     * Saves whatever timePickerSeconds holds when called, not its value at construction.
     */
    override fun invoke(): Unit = timerModel.addPersistentTimer(context, timerModel.timePickerSeconds)
}
