/*
 * Click handler that first passes its fixed size to the callback and then collapses the dropdown
 * by setting expanded to false.
 */
package com.sample.alarmio.presentation.widgets

import androidx.compose.runtime.MutableState

internal class TextSizeOptionClick(
    private val onSizeSelected: (Float) -> Unit,
    private val size: Float,
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        onSizeSelected(size)
        expanded.value = false
    }
}
