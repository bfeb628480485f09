/*
 * Gives the app one access point to the "settings" SharedPreferences file.
 */
package com.sample.alarmio.util

import android.content.Context
import android.content.SharedPreferences

object Preferences {
    private lateinit var preferences: SharedPreferences

    /**
     * Must run before getInstance or edit; otherwise reading the lateinit property throws.
     */
    fun init(context: Context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
    }

    fun getInstance(): SharedPreferences = preferences

    fun edit(block: SharedPreferences.Editor.() -> Unit) {
        // apply updates the in-memory values at once and writes to disk in the background.
        preferences.edit().apply(block).apply()
    }
}
