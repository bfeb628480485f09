package com.sample.alarmio.api

import android.content.Context

/**
 * The value is fixed; the Context receiver plays no part in it.
 */
val Context.BASE_URL: String
    get() = "https://alarm-config.example"
