package com.sample.alarmio.util.extensions

/** Two digits at least: 5 gives "05". */
fun Int.addZero(): String = toString().padStart(2, '0')
