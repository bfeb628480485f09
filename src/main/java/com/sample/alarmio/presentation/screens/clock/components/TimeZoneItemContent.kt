/*
 * Renders one lazy-list row by looking up the zone at index and showing it as a TimeZoneCard,
 * marked selected while newTimeZones holds it.
 */
package com.sample.alarmio.presentation.screens.clock.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.sample.alarmio.domain.model.TimeZone

internal class TimeZoneItemContent(
  private val items: List<TimeZone>,
  private val newTimeZones: SnapshotStateList<TimeZone>
) : @Composable
    (LazyItemScope, Int) -> Unit {
  @Composable
  override fun invoke(scope: LazyItemScope,
    index: Int,
  ) {
    val timeZone = items[index]

    // Reading newTimeZones here makes the row recompose when that list changes; remember(timeZone)
    // keeps one toggle handler per zone across recompositions.
    TimeZoneCard(
      zone = timeZone, selected = newTimeZones.contains(timeZone),
      onClick = remember(timeZone) { TimeZoneToggleHandler(newTimeZones, timeZone) })
  }
}
