/*
 * Draws a bold, primary-coloured heading that opens a group of settings.
 */
package com.sample.alarmio.presentation.screens.settings.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.sample.alarmio.navigation.fontName

/**
 * Takes no modifier, so its 12dp vertical padding always spaces the heading from the rows around
 * it.
 */
@Composable
fun SettingsCategory(title: String) {
    Text(
        text = title,
        modifier = Modifier.padding(vertical = 12.dp),
        color = MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.titleSmall,
        fontFamily = fontName,
        fontWeight = FontWeight.Bold
    )
}
