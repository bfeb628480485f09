/*
 * Enum marking the morning and afternoon halves of a twelve-hour clock.
 */
package com.sample.alarmio.presentation.screens.alarm.components

enum class Meridiem { AM, PM }
