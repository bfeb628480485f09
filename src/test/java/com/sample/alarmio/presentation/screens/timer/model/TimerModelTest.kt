/*
 * Checks TimerModel's keypad arithmetic, how keypad and dial values become timePickerSeconds, and
 * that a zero-length timer is refused.
 */
package com.sample.alarmio.presentation.screens.timer.model

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class TimerModelTest {
    private val model by lazy { TimerModel() }

    private fun type(vararg keys: String) = keys.forEach { model.addNumber(it) }

    @Test
    fun keypadDigitsPackAsHoursMinutesSeconds() {
        type("1", "2", "3", "4", "5")
        assertEquals(12345, model.timePickerFakeUnits)
        // Digits pack as HHMMSS, so 12345 is 1 h 23 min 45 s, which is 5025 s.
        assertEquals(1 * 3600 + 23 * 60 + 45, model.timePickerSeconds)
        // Six digits at most: "00" would make seven.
        type("00")
        assertEquals(12345, model.timePickerFakeUnits)
        model.deleteLastNumber()
        // Deleting the 5 leaves 1234, meaning 12 min 34 s, which is 754 s.
        assertEquals(12 * 60 + 34, model.timePickerSeconds)
        model.clear()
        assertEquals(0, model.timePickerSeconds)
    }

    @Test
    fun unnormalisedKeypadSecondsAndDialBothCount() {
        type("9", "0")
        // 90 is read as 0 min 90 s and left unnormalised, so it counts as 90 s.
        assertEquals(90, model.timePickerSeconds)
        model.hours = 1
        model.minutes = 2
        model.seconds = 3
        // Once the dial is set, the total is the dial's 1 h 2 min 3 s = 3723 s, without the
        // keypad's 90 added.
        assertEquals(3723, model.timePickerSeconds)
    }

    @Test
    fun zeroLengthTimerIsNeitherStartedNorSaved() {
        // With nothing entered the length is zero, so neither call adds a running timer or a
        // preset.
        model.startTimer(ApplicationProvider.getApplicationContext())
        model.addPresetTimer(ApplicationProvider.getApplicationContext())
        assertTrue(model.scheduledObjects.value.isEmpty())
        assertTrue(model.persistentTimers.isEmpty())
    }
}
