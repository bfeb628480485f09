/*
 * Resets the createNew flag to false whenever it is invoked as a callback.
 */
package com.sample.alarmio.presentation.screens.timer

import androidx.compose.runtime.MutableState

internal class TimerCreateNewReset(
    private val createNew: MutableState<Boolean>
) : () -> Unit {

    override fun invoke(): Unit =
        createNew.run { value = false }
}
