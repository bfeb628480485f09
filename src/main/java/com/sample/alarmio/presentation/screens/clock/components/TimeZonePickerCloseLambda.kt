/*
 * Wraps a dismiss callback so that calling the instance inside composition draws an icon button
 * showing the Close icon, which runs that callback on each tap.
 */
package com.sample.alarmio.presentation.screens.clock.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class TimeZonePickerCloseLambda(private val onDismissRequest: () -> Unit) {
    @Composable
    operator fun invoke() {
        IconButton(
            onClick = onDismissRequest
        ) {
            // The description labels the icon-only button for screen readers.
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "Close"
            )
        }
    }
}
