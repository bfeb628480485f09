package com.sample.alarmio.presentation.widgets

import com.sample.alarmio.util.DigitalClockWidgetOptions

/**
 * Default preview callback that does nothing.
 * Avoids recreating lambdas on every Composable recomposition.
 */
internal object DefaultPreviewAction : (DigitalClockWidgetOptions) -> Unit {
    /**
     * Ignores the options it receives, so calling it has no effect.
     */
    override fun invoke(it: DigitalClockWidgetOptions) {
        // Do nothing
    }
}
