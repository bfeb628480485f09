/*
 * Holds the display options of one digital clock widget, which DigitalClockWidget stores as JSON
 * per widget id.
 */
package com.sample.alarmio.util

/**
 * Per-widget options of the digital clock widget; a null zone means the device's zone.
 */
data class DigitalClockWidgetOptions(
    var showDate: Boolean = true,
    var showTime: Boolean = true,
    var showBackground: Boolean = true,
    var dateTextSize: Float = 16f,
    var timeTextSize: Float = 48f,
    var customTimeZone: String? = null,
    var customTimeZoneName: String? = null
) {
    companion object {
        /**
         * The default sizes, 16 and 48, are both in these lists.
         */
        val dateSizeOptions = listOf(12f, 14f, 16f, 18f, 20f, 24f)
        val timeSizeOptions = listOf(32f, 40f, 48f, 56f, 64f, 72f)
    }
}
