/*
 * Checks AlarmHelper.getAlarmTime, which turns an alarm time given in milliseconds after midnight
 * into the epoch time of its next ring. The current time is passed in as now, so the results do
 * not depend on the clock.
 */
package com.sample.alarmio.util

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.sample.alarmio.domain.model.Alarm
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import java.util.Calendar

@RunWith(AndroidJUnit4::class)
class AlarmHelperTest {
    private val sevenThirty = (7 * 60 + 30) * 60_000L

    /**
     * clear() zeroes every field first, so seconds and milliseconds are 0 and results compare
     * exactly; times are in the default time zone.
     */
    private fun at(day: Int, hour: Int, minute: Int = 0) =
        Calendar.getInstance().apply { clear(); set(2024, Calendar.JUNE, day, hour, minute) }.timeInMillis

    @Test
    fun repeatingAlarmOnSaturdayRingsOnMonday() {
        // 8 June 2024 is a Saturday; day 1 is Monday.
        val alarm = Alarm(time = sevenThirty, repeat = true, days = listOf(1))
        // From Saturday the 8th at 10:00, the next Monday is the 10th, so the ring is at 7:30 on
        // the 10th.
        assertEquals(at(10, 7, 30), AlarmHelper.getAlarmTime(alarm, now = at(8, 10)))
    }

    @Test
    fun oneTimeAlarmAlreadyPassedRingsTomorrow() {
        val alarm = Alarm(time = sevenThirty)
        // At 10:00 on the 12th, 7:30 has passed, so the alarm rings on the 13th. At 6:00 on the
        // 12th, it still rings the same day.
        assertEquals(at(13, 7, 30), AlarmHelper.getAlarmTime(alarm, now = at(12, 10)))
        assertEquals(at(12, 7, 30), AlarmHelper.getAlarmTime(alarm, now = at(12, 6)))
    }
}
