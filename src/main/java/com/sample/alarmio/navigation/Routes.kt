/*
 * Route strings for the home tabs, with their label and icon resources, and for the outer screens;
 * the order of HomeRoutes is the order of the bottom bar.
 */
package com.sample.alarmio.navigation

import com.sample.alarmio.R

enum class HomeRoutes(val route: String, val label: Int, val icon: Int) {
    Alarm("alarm", R.string.alarm, R.drawable.ic_a_alarm_clock),
    Clock("clock", R.string.clock, R.drawable.ic_a_clock),
    Timer("timer", R.string.timer, R.drawable.ic_a_timer),
    Stopwatch("stopwatch", R.string.stopwatch, R.drawable.ic_a_stopwatch),
}

enum class NavRoutes(val route: String) {
    Home("home"),
    Settings("settings"),
}
