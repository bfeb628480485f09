/*
 * Returns a remembered lambda that writes an Int into the IntRef; the write causes no
 * recomposition.
 */
package com.sample.alarmio.presentation.screens.alarm.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlin.jvm.internal.Ref

@Composable
internal fun SetMinutes(
    minutes: Ref.IntRef,
)= remember {
    { value: Int -> minutes.element = value }
}
