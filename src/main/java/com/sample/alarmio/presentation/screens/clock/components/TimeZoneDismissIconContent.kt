/*
 * Composable wrapper that builds a TimeZonePickerCloseLambda from the dismiss callback and invokes
 * it directly during composition.
 */
package com.sample.alarmio.presentation.screens.clock.components

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class TimeZoneDismissIconContent(private val onDismissRequest: () -> Unit) : @Composable
    () -> Unit {
  @Composable
  override fun invoke() {
    TimeZonePickerCloseLambda(onDismissRequest)()
  }
}
