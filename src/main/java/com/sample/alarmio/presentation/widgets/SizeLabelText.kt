/*
 * Shows a text size as a large title label rounded to a whole number of sp, so 14.6 displays as
 * "15 sp".
 */
package com.sample.alarmio.presentation.widgets

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class SizeLabelText(
    private val size: Float
) {
    @Composable
    operator fun invoke() {
        Text(text = "%.0f sp".format(size), style = MaterialTheme.typography.titleLarge)
    }
}
