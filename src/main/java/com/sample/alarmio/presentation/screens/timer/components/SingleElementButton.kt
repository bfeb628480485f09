/*
 * Draws a circular keypad key that supports a tap and, when given, a long press, with caller
 * content centred inside.
 */
package com.sample.alarmio.presentation.screens.timer.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color

/**
 * A round keypad key.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SingleElementButton(
    modifier: Modifier,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)? = null,
    backgroundColor: Color,
    content: @Composable () -> Unit
) {
    // clip comes before background and combinedClickable, so both the fill and the press
    // indication are drawn inside the circle. A null onLongClick gives no long-press action.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(backgroundColor)
            .combinedClickable(onClick = onClick, onLongClick = onLongClick),
        contentAlignment = Alignment.Center
    ) { content() }
}
