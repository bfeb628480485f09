/*
 * Selects which input the time picker dialog shows: clock face or keyboard.
 */
package com.sample.alarmio.presentation.screens.alarm.components

enum class TimePickerMode { CLOCK, KEYBOARD }
