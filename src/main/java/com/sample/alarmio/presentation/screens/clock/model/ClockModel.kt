/*
 * Backs the world clock screen. It builds the catalog of located platform zones once, at
 * construction, then combines the saved zones from the dao with the current sort order into a
 * StateFlow. That StateFlow maps each saved row to its catalog entry. Selection changes are
 * written back through the dao in viewModelScope.
 */
package com.sample.alarmio.presentation.screens.clock.model

import android.icu.text.TimeZoneNames
import android.icu.util.TimeZone.SystemTimeZoneType
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.sample.alarmio.data.database.DatabaseHolder
import com.sample.alarmio.data.database.dao.TimeZonesDao
import com.sample.alarmio.domain.model.SortOrder
import com.sample.alarmio.domain.model.TimeZone
import com.sample.alarmio.util.Preferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.Locale

class ClockModel(private val dao: TimeZonesDao) : ViewModel() {

    /**
     * The display names use the locale in effect when the model is created.
     */
    private val names = TimeZoneNames.getInstance(Locale.getDefault())

    /** Every located platform zone, named by its city, as the search dialog lists it. */
    val timeZones: List<TimeZone> = android.icu.util.TimeZone
        .getAvailableIDs(SystemTimeZoneType.CANONICAL_LOCATION, null, null)
        .map { id ->
            val zoneName = names.getExemplarLocationName(id) ?: id.substringAfterLast('/').replace('_', ' ')
            // The region code becomes a country name in the default locale through an
            // empty-language Locale.
            val countryName = Locale("", android.icu.util.TimeZone.getRegion(id)).displayCountry
            // The offset is the one in force at construction, so a daylight-saving change while
            // the model lives does not update it.
            val offset = java.util.TimeZone.getTimeZone(id).getOffset(System.currentTimeMillis())
            TimeZone(id, id, offset, zoneName, countryName)
        }
        .sortedBy { it.zoneName }

    /**
     * Lets saved rows be swapped for freshly built catalog entries. A saved id that is not in the
     * catalog keeps its stored row, because of the ?: it fallback.
     */
    private val byId = timeZones.associateBy { it.id }

    /**
     * Read once from Preferences by enum name; Alphabetic is used when nothing is stored.
     */
    private val sortOrder = MutableStateFlow(
        Preferences.getInstance().getString("clockSortOrder", null)?.let { SortOrder.valueOf(it) }
            ?: SortOrder.Alphabetic
    )

    /** The saved zones, with today's offsets and names, in the chosen order. */
    val selectedTimeZones: StateFlow<List<TimeZone>> =
        combine(dao.getAll(), sortOrder) { zones, order ->
            zones.map { byId[it.id] ?: it }.sortedWith(order.comparator)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * A new value makes combine re-sort the latest dao list. The order is only held in memory
     * here.
     */
    fun updateSortOrder(order: SortOrder) {
        sortOrder.value = order
    }

    fun deleteTimeZone(timeZone: TimeZone) {
        viewModelScope.launch { dao.delete(timeZone) }
    }

    /** Makes zones the whole selection: saves them and deletes the ones left out. */
    fun saveTimeZones(zones: List<TimeZone>) {
        // The copy is taken before the coroutine starts, so later changes to the caller's list do
        // not alter what gets saved.
        val kept = zones.toList()
        // Compared by id against the selection as it is at call time. For example, a selection of
        // A, B, C with zones B, D gives removed A, C; then B and D are inserted.
        val removed = selectedTimeZones.value.filter { old -> kept.none { it.id == old.id } }
        viewModelScope.launch {
            // The deletes and the insert run one after another in the same coroutine, deletes
            // first.
            removed.forEach { dao.delete(it) }
            dao.insert(kept)
        }
    }

    companion object {
        /**
         * Builds the model with the dao from DatabaseHolder.db, so screens can get it without
         * passing any arguments.
         */
        val factory = viewModelFactory {
            initializer { ClockModel(DatabaseHolder.db.timeZonesDao()) }
        }
    }
}
