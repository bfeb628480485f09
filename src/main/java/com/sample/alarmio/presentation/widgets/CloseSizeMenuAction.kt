/*
 * Callback that collapses a size menu by writing false to its shared expanded state.
 */
package com.sample.alarmio.presentation.widgets

import androidx.compose.runtime.MutableState

internal class CloseSizeMenuAction(
    private val expanded: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        expanded.value = false
    }
}
