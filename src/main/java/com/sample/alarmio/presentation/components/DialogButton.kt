/*
 * Renders a text-style dialog action whose label is a string resource id, shown in medium weight
 * with the app's shared font family.
 */
package com.sample.alarmio.presentation.components

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.sample.alarmio.navigation.fontName

@Composable
fun DialogButton(label: Int, onClick: () -> Unit) {
    TextButton(
        onClick = onClick
    ) {
        Text(
            text = stringResource(label),
            fontWeight = FontWeight.Medium,
            fontFamily = fontName,
        )
    }
}
