/*
 * Applies one zone's selection flag to the shared SnapshotStateList: true appends the zone and
 * false removes its first occurrence, with no duplicate check on add.
 */
package com.sample.alarmio.presentation.screens.clock.components

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.sample.alarmio.domain.model.TimeZone

internal class TimeZoneToggleHandler(
  private val newTimeZones: SnapshotStateList<TimeZone>,
  private val zone: TimeZone
) : (Boolean) -> Unit {
  override fun invoke(isSelected: Boolean) {
    if (!isSelected) {
      newTimeZones.remove(zone)
    } else {
      newTimeZones.add(zone)
    }
  }
}
