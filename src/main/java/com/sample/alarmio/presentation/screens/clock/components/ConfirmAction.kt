package com.sample.alarmio.presentation.screens.clock.components

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.sample.alarmio.domain.model.TimeZone
import com.sample.alarmio.presentation.screens.clock.model.ClockModel

/**
 * Confirm the selections
 *
 * Dialog Confirm button callback.
 * Sets the ClockModel's "local" selected zones list to the one built via user selection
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
        // The model is updated before the dismiss request, so dismissal handling already sees the
        // confirmed zones.
        clockModel.timeZones = newTimeZones
        onDismissRequest()
    }
}
