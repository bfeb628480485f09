/*
 * Builds a Compose Material 3 ColorScheme from one ARGB seed colour using the Material colour
 * utilities. The seed becomes an HCT colour, and a tonal-spot dynamic scheme is derived from it
 * for light or dark. Each colour role is then resolved against that scheme and handed to Compose.
 * Nothing is cached, so every call recomputes the whole palette.
 */
package com.sample.alarmio.util

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import com.google.android.material.color.utilities.DynamicColor
import com.google.android.material.color.utilities.Hct
import com.google.android.material.color.utilities.MaterialDynamicColors
import com.google.android.material.color.utilities.SchemeTonalSpot

object ThemeUtil {
    /** A Material 3 tonal-spot scheme grown from the seed colour (ARGB). */
    fun getSchemeFromSeed(seed: Int, dark: Boolean): ColorScheme {
        // The last argument is the contrast level, and 0.0 asks for standard contrast. Whether the
        // tones suit light or dark comes only from dark here.
        val scheme = SchemeTonalSpot(Hct.fromInt(seed), dark, 0.0)
        val m = MaterialDynamicColors()
        // Resolves one dynamic role against the scheme to a packed ARGB Int and wraps it as a
        // Compose Color.
        fun c(color: DynamicColor) = Color(color.getArgb(scheme))
        // lightColorScheme supplies light defaults only for roles that are not passed, so each
        // role listed here takes its dark or light value from the scheme.
        return lightColorScheme(
            primary = c(m.primary()), onPrimary = c(m.onPrimary()),
            primaryContainer = c(m.primaryContainer()), onPrimaryContainer = c(m.onPrimaryContainer()),
            inversePrimary = c(m.inversePrimary()),
            secondary = c(m.secondary()), onSecondary = c(m.onSecondary()),
            secondaryContainer = c(m.secondaryContainer()), onSecondaryContainer = c(m.onSecondaryContainer()),
            tertiary = c(m.tertiary()), onTertiary = c(m.onTertiary()),
            tertiaryContainer = c(m.tertiaryContainer()), onTertiaryContainer = c(m.onTertiaryContainer()),
            background = c(m.background()), onBackground = c(m.onBackground()),
            surface = c(m.surface()), onSurface = c(m.onSurface()),
            surfaceVariant = c(m.surfaceVariant()), onSurfaceVariant = c(m.onSurfaceVariant()),
            surfaceTint = c(m.surfaceTint()),
            inverseSurface = c(m.inverseSurface()), inverseOnSurface = c(m.inverseOnSurface()),
            error = c(m.error()), onError = c(m.onError()),
            errorContainer = c(m.errorContainer()), onErrorContainer = c(m.onErrorContainer()),
            outline = c(m.outline()), outlineVariant = c(m.outlineVariant()), scrim = c(m.scrim()),
            surfaceBright = c(m.surfaceBright()), surfaceDim = c(m.surfaceDim()),
            surfaceContainer = c(m.surfaceContainer()),
            surfaceContainerHigh = c(m.surfaceContainerHigh()),
            surfaceContainerHighest = c(m.surfaceContainerHighest()),
            surfaceContainerLow = c(m.surfaceContainerLow()),
            surfaceContainerLowest = c(m.surfaceContainerLowest()),
        )
    }
}
