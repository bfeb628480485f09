/*
 * Builds one dropdown menu item per size option. Each item's click handler is a remembered
 * TextSizeOptionClick that reports its size and then closes the menu through the shared expanded
 * state.
 */
package com.sample.alarmio.presentation.widgets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
internal fun ColumnScope.TextSizeDropdownItems(
    sizeOptions: List<Float>,
    onSizeSelected: (Float) -> Unit,
    expanded: MutableState<Boolean>
) {
    for (size in sizeOptions) {
        // The remember keys are the callback and the size only, so passing a different expanded
        // state object does not rebuild the handler.
        val onClick: () -> Unit = remember(onSizeSelected, size) {
            TextSizeOptionClick(
                onSizeSelected = onSizeSelected,
                size = size,
                expanded = expanded
            )
        }
        DropdownMenuItem(
            text = {
                SizeLabelText(
                    size = size
                )()
            },
            onClick = onClick
        )
    }
}
