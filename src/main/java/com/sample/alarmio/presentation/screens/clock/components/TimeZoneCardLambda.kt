/*
 * Private singleton (Boolean) -> Unit handler that ignores its argument entirely.
 */
package com.sample.alarmio.presentation.screens.clock.components

private object TimeZoneCardLambda : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        // no-op
    }
}
