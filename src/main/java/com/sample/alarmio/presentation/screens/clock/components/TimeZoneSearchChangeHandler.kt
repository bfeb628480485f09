/*
 * Handles a search-text change by storing the new query, then rebuilding filteredZones from
 * clockModel.timeZones using case-insensitive substring matches on country or zone name.
 */
package com.sample.alarmio.presentation.screens.clock.components

import androidx.compose.runtime.MutableState

import com.sample.alarmio.domain.model.TimeZone
import com.sample.alarmio.presentation.screens.clock.model.ClockModel

internal class TimeZoneSearchChangeHandler(
  private val clockModel: ClockModel, private val searchQuery: MutableState<String>,
  private val filteredZones: MutableState<List<TimeZone>>
) : (String) -> Unit {
  override fun invoke(newQuery: String) {
    searchQuery.value = newQuery
    // Lowercased once per change rather than once per zone inside the filter.
    val lowercaseQuery = searchQuery.value.lowercase()
    filteredZones.value = clockModel.timeZones.filterTo(mutableListOf()) {
      it.countryName.lowercase().contains(lowercaseQuery)
          || it.zoneName.lowercase().contains(lowercaseQuery)
    }
  }
}
