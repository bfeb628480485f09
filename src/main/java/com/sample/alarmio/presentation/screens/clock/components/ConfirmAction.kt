package com.sample.alarmio.presentation.screens.clock.components

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.sample.alarmio.domain.model.TimeZone
import com.sample.alarmio.presentation.screens.clock.model.ClockModel

/**
 * Confirm the selections
 *
 * Dialog Confirm button callback.
 * Saves the list built via user selection as the ClockModel's selected zones, then
 * calls the dismiss request action passed into TimeZoneSelectDialog.
 *
 * @property clockModel whose list to set.
 * @property onDismissRequest Callback passed into TimeZoneSelectDialog.
 * @property newTimeZones built via user selection.
 */
internal class ConfirmAction(
    private val clockModel: ClockModel,
    private val newTimeZones: SnapshotStateList<TimeZone>,
    private val onDismissRequest: OnDismissRequest,
): () -> Unit {

    /**
     * This stores the full selection, not only the zones matching the current search.
     */
    override fun invoke() {
        // The save starts before the dismiss request; the selected zones update once the database
        // has it. The catalogue in clockModel.timeZones stays whole for later searches.
        clockModel.saveTimeZones(newTimeZones)
        onDismissRequest()
    }
}
