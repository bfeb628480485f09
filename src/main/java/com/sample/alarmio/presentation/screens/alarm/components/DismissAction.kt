/*
 * Wraps a dismiss callback as a function object that forwards each invocation.
 */
package com.sample.alarmio.presentation.screens.alarm.components

internal class DismissAction(
    private val onDismissRequest: () -> Unit,
) : () -> Unit {
    override fun invoke() { onDismissRequest() }
}
