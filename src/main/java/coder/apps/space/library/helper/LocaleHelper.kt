/*
 * Stores the chosen language in TinyDB under a configurable key, which is itself stored in TinyDB
 * and falls back to "language".
 */
package coder.apps.space.library.helper

import android.content.Context
import java.util.Locale

private const val LANGUAGE_KEY = "language"

/**
 * With nothing saved, the system default locale's language code is returned.
 */
fun Context.getCurrentLanguage() = TinyDB(this).getString(getLanguagePrefKey(), null)
    ?: Locale.getDefault().language

fun Context.setCurrentLanguage(value: String?) {
    TinyDB(this).putString(getLanguagePrefKey(), value)
}

/**
 * 获取选择语言存储的 Key
 *
 */
fun Context.getLanguagePrefKey() = TinyDB(this)
    .getString("languagePrefKey", LANGUAGE_KEY) ?: LANGUAGE_KEY

/**
 * 设置存储选择语言的 Key
 *
 * 默认 Key 为 language，可以动态修改
 */
fun Context.setLanguagePrefKey(value: String?) {
    TinyDB(this).putString("languagePrefKey", value)
}
