/*
 * Names the function type used for callbacks that close the time zone dialog.
 */
package com.sample.alarmio.presentation.screens.clock.components

typealias OnDismissRequest = () -> Unit
