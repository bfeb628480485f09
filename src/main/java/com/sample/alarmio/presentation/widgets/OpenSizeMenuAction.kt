/*
 * Callback that expands a size menu by writing true to its shared expanded state.
 */
package com.sample.alarmio.presentation.widgets

import androidx.compose.runtime.MutableState

internal class OpenSizeMenuAction(
    private val expanded: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        expanded.value = true
    }
}
