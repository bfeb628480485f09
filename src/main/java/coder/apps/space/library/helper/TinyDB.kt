/*
 * Writes use apply, so reads see new values at once while the disk write happens in the
 * background. Objects share the string slot, so putObject and putString on one key overwrite each
 * other.
 */
package coder.apps.space.library.helper

import android.content.Context
import com.google.gson.Gson

/**
 * One preferences file for every caller; objects are kept as Gson JSON.
 */
class TinyDB(context: Context) {
    private val preferences = context.getSharedPreferences("tiny_db", Context.MODE_PRIVATE)

    fun getString(key: String, defaultValue: String?): String? = preferences.getString(key, defaultValue)

    fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    fun getBoolean(key: String, defaultValue: Boolean) = preferences.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun putObject(key: String, value: Any) = putString(key, Gson().toJson(value))

    /**
     * A missing key returns null without parsing.
     */
    fun <T> getObject(key: String, classOfT: Class<T>): T? =
        getString(key, null)?.let { Gson().fromJson(it, classOfT) }
}
