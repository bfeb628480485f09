/*
 * Supplies the start-timer action's icon for the floating button and its label for the text
 * button.
 */
package com.sample.alarmio.presentation.screens.timer

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.sample.alarmio.R

/**
 * The label is used as the content description so the icon is announced.
 */
@Composable
internal fun fabContent() =
    Icon(Icons.Default.PlayArrow, contentDescription = stringResource(R.string.start_timer))

@Composable
internal fun buttonContent() = Text(stringResource(R.string.start_timer))
