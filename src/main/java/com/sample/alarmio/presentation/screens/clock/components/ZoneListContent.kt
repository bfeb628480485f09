package com.sample.alarmio.presentation.screens.clock.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.sample.alarmio.domain.model.TimeZone

/**
 * Content for LazyColumn in TimeZoneSelectDialog.
 *
 * LazyColumn() { // <-- This is it
 *      items(...)
 * }
 *
 * [filteredZones.value] contains a filtered zones list,
 * but the entire [newTimeZones] needs to be kept and used in
 * the ZoneItem to toggle properly.
 */
internal class ZoneListContent(
    private val filteredZones: MutableState<List<TimeZone>>,
    private val newTimeZones: SnapshotStateList<TimeZone>,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        // Reading the state here lets a new filtered list replace the items shown.
        val zones = TimeZoneSelectDialogContent.readZones(filteredZones)

        // Items are keyed by position, and selection is looked up by value in newTimeZones.
        lazyListScope.items(
            items = zones,
            key = null
        ) { timezone ->

            TimeZoneCard(
                zone = timezone,
                selected = timezone in newTimeZones,
                onClick = { selected ->

                    if (selected) {
                        // This check keeps each zone in the list at most once, so the single
                        // remove below clears a selection completely.
                        if (timezone !in newTimeZones) {
                            newTimeZones.add(timezone)
                        }

                    } else {
                        newTimeZones.remove(timezone)
                    }
                })
        }
    }
}
