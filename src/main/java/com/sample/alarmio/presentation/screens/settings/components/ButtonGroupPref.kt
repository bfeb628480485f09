/*
 * Draws a settings row with a title and one segmented button per value. entries and values are
 * parallel lists matched by index. A button is selected when its item equals value, and a click
 * only reports the item through onChange, so the caller holds the state.
 */
package com.sample.alarmio.presentation.screens.settings.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.sample.alarmio.navigation.fontName

/** A single choice among values, shown as a row of segmented buttons labelled by entries. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> ButtonGroupPref(
    title: String,
    entries: List<String>,
    values: List<T>,
    value: T,
    onChange: (T) -> Unit
) {
    // The title and the row are emitted side by side with no container, so the caller's parent
    // lays them out.
    Text(title, modifier = Modifier.padding(vertical = 8.dp), fontFamily = fontName)
    SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth().padding(bottom = 8.dp)) {
        // index picks both the corner shape for the button's position in the row and its label, so
        // entries needs at least as many items as values.
        values.forEachIndexed { index, item ->
            SegmentedButton(
                selected = item == value,
                onClick = { onChange(item) },
                shape = SegmentedButtonDefaults.itemShape(index, values.size),
                icon = {}
            ) {
                // Labels are kept to one ellipsized line so that every segment stays the same
                // height.
                Text(
                    entries[index],
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.labelMedium,
                    fontFamily = fontName
                )
            }
        }
    }
}
