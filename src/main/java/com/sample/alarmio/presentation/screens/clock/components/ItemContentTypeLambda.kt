/*
 * Adapts a per-zone content-type function to an index-based one by looking up items[index] each
 * call.
 */
package com.sample.alarmio.presentation.screens.clock.components

import com.sample.alarmio.domain.model.TimeZone

internal class ItemContentTypeLambda(
  private val contentType: (TimeZone) -> Any?, private val
  items: List<TimeZone>
) : (Int) -> Any? {
  override fun invoke(index: Int): Any? = contentType(items[index])
}
