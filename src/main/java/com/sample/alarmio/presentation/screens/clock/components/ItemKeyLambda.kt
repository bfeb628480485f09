/*
 * Turns a per-zone key function into an index-based key function, reading items[index] on every
 * call.
 */
package com.sample.alarmio.presentation.screens.clock.components

import com.sample.alarmio.domain.model.TimeZone

internal class ItemKeyLambda(
  private val key: (TimeZone) -> Any, private val
  items: List<TimeZone>
) : (Int) -> Any {
  override fun invoke(index: Int): Any = key(items[index])
}
