/*
 * Shows the localized label text in the app's shared font at normal weight; this is the only
 * difference from TimerItemLabelMedium.
 */
package com.sample.alarmio.presentation.screens.timer.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.sample.alarmio.R
import com.sample.alarmio.navigation.fontName

@Composable
internal fun TimerItemLabelNormal() =
    Text(
        text = stringResource(R.string.label),
        fontFamily = fontName,
        fontWeight = FontWeight.Normal
    )
