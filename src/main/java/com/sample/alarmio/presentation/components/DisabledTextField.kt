/*
 * Shows a value in an outlined field that the user cannot edit, labeled by a string resource id.
 */
package com.sample.alarmio.presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun DisabledTextField(label: Int, text: String) {
    OutlinedTextField(
        value = text,
        onValueChange = {},
        modifier = Modifier.padding(vertical = 5.dp),
        readOnly = true,
        label = { Text(text = stringResource(label)) }
    )
}
