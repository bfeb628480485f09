/*
 * Picks the colour scheme for the whole app and wraps the content in MaterialTheme. A scheme
 * passed in wins; if there is none, the dark flag chooses the dynamic or default variant. The
 * AMOLED change then applies to whichever scheme was picked.
 */
package com.sample.alarmio.ui.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

/**
 * The app theme: customColorScheme when given, else the system's dynamic colours (API 31+) or the
 * default scheme. amoled turns the background and surface black.
 */
@Composable
fun ClockYouTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    customColorScheme: ColorScheme? = null,
    amoled: Boolean = false,
    content: @Composable () -> Unit
) {
    val context = LocalContext.current
    val scheme = customColorScheme ?: when {
        // Build.VERSION_CODES.S is API 31, the first level with dynamic colour schemes.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ->
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        darkTheme -> darkColorScheme()
        else -> lightColorScheme()
    }
    MaterialTheme(
        colorScheme = if (amoled) scheme.copy(background = Color.Black, surface = Color.Black) else scheme,
        content = content
    )
}
