/*
 * Holds the snooze time picker dialog's title as a single stored composable lambda that callers
 * can reuse.
 */
package com.sample.alarmio.presentation.screens.alarm.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.sample.alarmio.R
import com.sample.alarmio.navigation.fontName

object ComposableSingletonsSnoozeTimePickerDialog {

    /**
     * The title is bold in the app font, with no alignment or width modifier.
     */
    internal val titleText: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.select_snooze_time),
            fontFamily = fontName,
            fontWeight = FontWeight.Bold
        )
    }
}
