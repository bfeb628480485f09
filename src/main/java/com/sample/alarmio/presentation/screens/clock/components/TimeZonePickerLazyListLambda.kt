/*
 * Fills the picker's lazy list from the filtered zones state, one row per zone; each row gets a
 * remembered handler that ignores its Boolean and passes that row's zone on, and no row is marked
 * selected.
 */
package com.sample.alarmio.presentation.screens.clock.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.sample.alarmio.domain.model.TimeZone

/**
 * LazyColumn content of the time zone picker: one TimeZoneCard per
 * filtered zone, each reporting its zone when clicked.
 */
private class TimeZonePickerLazyListLambda(
    private val filteredZones: MutableState<List<TimeZone>>,
    private val onSelectTimeZone: (TimeZone) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // Reading the state once keeps the item count and the index lookups on the same list.
        val zones = filteredZones.value
        lazyListScope.items(
            count = zones.size,
            itemContent = { index ->
                val zone = zones[index]
                val onSelect = remember(onSelectTimeZone, zone) {
                    { _: Boolean -> onSelectTimeZone(zone) }
                }
                TimeZoneCard(
                    zone = zone,
                    selected = false,
                    onClick = onSelect
                )
            }
        )
    }
}
