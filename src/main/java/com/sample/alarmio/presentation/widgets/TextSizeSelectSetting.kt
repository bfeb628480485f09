/*
 * Draws one settings row for choosing a text size: a label, a button that shows the current size,
 * and a drop-down list of sizes. A single expanded state is shared by the button, the menu's
 * dismiss action and the items, so any of them can open or close the menu. The chosen value goes
 * straight to onOptionSelected; the caller keeps the selection and passes it back in as selected.
 */
package com.sample.alarmio.presentation.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A label and the selected size; tapping the size opens a menu of the options.
 */
@Composable
internal fun TextSizeSelectSetting(
    options: List<Float>,
    label: String,
    selected: Float,
    onOptionSelected: (Float) -> Unit
) {
    // Kept across recompositions, so the menu stays open while the row redraws.
    val expanded = remember { mutableStateOf(false) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 gives the label all spare width and pushes the size button to the end of the
        // row.
        Text(text = label, style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
        Box {
            // Rebuilt only when the expanded state object changes, so recompositions reuse the
            // same action.
            TextButton(onClick = remember(expanded) { OpenSizeMenuAction(expanded) }) {
                // The call returns the label's content, and the trailing () draws it inside the
                // button.
                SizeLabelText(selected)()
            }
            DropdownMenu(
                expanded = expanded.value,
                onDismissRequest = remember(expanded) { CloseSizeMenuAction(expanded) }
            ) {
                // The items get the same expanded state as the button and the caller's callback
                // unchanged.
                TextSizeDropdownItems(sizeOptions = options, onSizeSelected = onOptionSelected, expanded = expanded)
            }
        }
    }
}
