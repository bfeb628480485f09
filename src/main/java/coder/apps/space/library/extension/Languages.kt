/*
 * Fixed list of selectable languages, each pairing a name written in that language with a language
 * code and an icon resource.
 */
package coder.apps.space.library.extension

import coder.apps.space.library.R

data class LanguageInfo(val languageName: String, val languageCode: String, val icon: Int)

/**
 * A new list is built on every call, and callers see the entries in the order written here.
 */
fun languages(): List<LanguageInfo> = listOf(
    LanguageInfo("English", "en", R.drawable.ic_language_english),
    LanguageInfo("Español", "es", R.drawable.ic_language_spanish),
    LanguageInfo("Français", "fr", R.drawable.ic_language_france),
    LanguageInfo("Deutsch", "de", R.drawable.ic_language_german),
    LanguageInfo("Português", "pt", R.drawable.ic_language_portugal),
    LanguageInfo("हिन्दी", "hi", R.drawable.ic_language_india),
    LanguageInfo("العربية", "ar", R.drawable.ic_language_arab),
    LanguageInfo("Bahasa Indonesia", "in", R.drawable.ic_language_indonesian),
    LanguageInfo("日本語", "ja", R.drawable.ic_language_japan),
    LanguageInfo("Afrikaans", "af", R.drawable.ic_language_african),
)
