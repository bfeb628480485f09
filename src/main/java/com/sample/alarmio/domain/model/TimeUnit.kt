/*
 * Hour, minute and second units, listed largest first.
 */
package com.sample.alarmio.domain.model

enum class TimeUnit { Hours, Minutes, Seconds }
