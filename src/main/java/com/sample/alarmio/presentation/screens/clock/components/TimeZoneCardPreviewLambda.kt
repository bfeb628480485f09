/*
 * Private object usable as a (Boolean) -> Unit callback; invoking it has no effect.
 */
package com.sample.alarmio.presentation.screens.clock.components

private object TimeZoneCardPreviewLambda : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        // no-op
    }
}
