package com.sample.alarmio.presentation.screens.clock.components

import androidx.compose.runtime.MutableState
import com.sample.alarmio.domain.model.TimeZone
import com.sample.alarmio.presentation.screens.clock.model.ClockModel

/**
 * Search field callback of the time zone picker: stores the query and
 * narrows the zone list to entries whose country or zone name contains it,
 * ignoring case.
 */
private class TimeZonePickerSearchLambda(
    private val clockModel: ClockModel,
    private val searchQuery: MutableState<String>,
    private val filteredZones: MutableState<List<TimeZone>>
) : (String) -> Unit {
    override fun invoke(query: String) {
        searchQuery.value = query
        // Both sides are lowercased so matching ignores case; an empty query matches every zone
        // and restores the full list.
        val lower = searchQuery.value.lowercase()
        // Always filters the full clockModel.timeZones, so deleting characters widens the results
        // again.
        filteredZones.value =
            clockModel.timeZones.filter { zone ->
                zone.countryName.lowercase().contains(lower) ||
                    zone.zoneName.lowercase().contains(lower)
            }
    }
}
