/*
 * Shows a fixed row of circular colour swatches. The one equal to value gets a border and is
 * marked selected, and tapping a swatch passes its ARGB Int to onChange.
 */
package com.sample.alarmio.presentation.screens.settings.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/**
 * Written as Long literals because an alpha of 0xFF exceeds Int's range. toInt keeps the same
 * bits, giving a negative Int, which is the form used by Color(Int) and by SettingsModel's
 * customColor default, whose value is the first entry here.
 */
private val colors = listOf(0xFF8839EF, 0xFFD20F39, 0xFFFE640B, 0xFF40A02B, 0xFF179299, 0xFF1E66F5, 0xFFEA76CB)
    .map { it.toInt() }

/** Picks the seed colour (ARGB) of the custom scheme from a row of swatches. */
@Composable
fun ColorPref(value: Int, onChange: (Int) -> Unit) {
    // SpaceBetween spreads the seven swatches evenly across the full width.
    Row(
        Modifier.fillMaxWidth().padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Selection is an exact Int comparison, so a value not in the list leaves no swatch
        // bordered or selected.
        colors.forEach { color ->
            Box(
                Modifier
                    .size(36.dp)
                    .clip(CircleShape)
                    .background(Color(color))
                    .border(
                        if (color == value) 3.dp else 0.dp,
                        MaterialTheme.colorScheme.onBackground,
                        CircleShape
                    )
                    .selectable(selected = color == value, role = Role.RadioButton) { onChange(color) }
            )
        }
    }
}
