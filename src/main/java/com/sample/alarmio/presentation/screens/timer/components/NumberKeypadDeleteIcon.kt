/*
 * Draws the keypad's backspace icon, tinted with the theme's onSecondaryContainer colour and given
 * a localized delete description for accessibility.
 */
package com.sample.alarmio.presentation.screens.timer.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Backspace
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.sample.alarmio.R

/**
 * The RowScope receiver means this can only be called inside a Row, though the body does not use
 * it.
 */
@Composable
internal fun RowScope.NumberKeypadDeleteIcon() =
    Icon(
        imageVector = Icons.Default.Backspace,
        contentDescription = stringResource(R.string.delete),
        tint = MaterialTheme.colorScheme.onSecondaryContainer
    )
