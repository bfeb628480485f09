/*
 * A size callback that does nothing with the value it receives.
 */
package com.sample.alarmio.presentation.widgets

internal object PreviewSizeSelected : (Float) -> Unit {
    override fun invoke(size: Float) {}
}
