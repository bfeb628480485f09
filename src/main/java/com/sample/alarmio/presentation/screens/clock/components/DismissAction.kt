package com.sample.alarmio.presentation.screens.clock.components

/**
 * Dismiss the dialog
 *
 * Dialog cancel button callback.
 * Just calls the dismiss request action passed into
 * TimeZoneSelectDialog.
 *
 * @property onDismissRequest Callback passed into TimeZoneSelectDialog.
 */
internal class DismissAction(
    private val onDismissRequest: OnDismissRequest,
): () -> Unit {

    /**
     * Nothing is written to the ClockModel here, so selections made in the dialog are not applied.
     */
    override fun invoke() {
        onDismissRequest()
    }
}
