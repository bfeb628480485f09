/*
 * Builds light and dark color schemes from one seed color. The light background must be near white
 * and the dark one near black, and the primary color must differ between the two modes and between
 * two seeds.
 */
package com.sample.alarmio.util

import androidx.compose.ui.graphics.luminance
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ThemeUtilTest {
    @Test
    fun darkSchemeFromSeedDiffersFromLight() {
        // The hex literal exceeds Int.MAX_VALUE, so Kotlin types it as Long; toInt keeps its 32
        // ARGB bits.
        val seed = 0xFF1E66F5.toInt()
        val light = ThemeUtil.getSchemeFromSeed(seed, false)
        val dark = ThemeUtil.getSchemeFromSeed(seed, true)
        assertTrue(light.background.luminance() > 0.8f)
        assertTrue(dark.background.luminance() < 0.1f)
        assertNotEquals(light.primary, dark.primary)
        assertNotEquals(dark.primary, ThemeUtil.getSchemeFromSeed(0xFFD20F39.toInt(), true).primary)
    }
}
