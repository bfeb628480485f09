/*
 * Runs when a digital clock widget is placed or its settings are opened. The settings form starts
 * from the options saved for that widget id. A time-zone picker dialog writes the chosen zone into
 * state that the form reads. Finishing the form saves the options, redraws the widget and returns
 * RESULT_OK; leaving any other way keeps the cancelled result set at the start.
 */
package com.sample.alarmio.presentation.widgets

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import com.sample.alarmio.presentation.screens.clock.components.TimeZonePickerDialog
import com.sample.alarmio.presentation.screens.clock.model.ClockModel
import com.sample.alarmio.ui.theme.ClockYouTheme
import com.sample.alarmio.util.DigitalClockWidgetOptions

/**
 * Configure screen of the digital clock widget: shows the settings form for the widget id it is
 * given, keeps the chosen options and redraws that widget.
 */
class DigitalClockWidgetConfigActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        // Set before anything else, so backing out without finishing reports RESULT_CANCELED, and
        // by the app-widget rules the host then drops a newly placed widget.
        setResult(RESULT_CANCELED, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))
        // Read once at creation; an id with nothing saved gives the defaults.
        val options = DigitalClockWidget.loadOptions(widgetId)

        setContent {
            ClockYouTheme {
                // Provides the list of time zones that the picker dialog shows.
                val clockModel: ClockModel = viewModel(factory = ClockModel.factory)
                // These states are created once and shared by the form and the dialog, so a zone
                // picked in the dialog shows up in the form.
                val customTimeZone = remember { mutableStateOf(options.customTimeZone) }
                val customTimeZoneName = remember { mutableStateOf(options.customTimeZoneName) }
                val showTimeZoneDialog = remember { mutableStateOf(false) }
                Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
                    // The call returns the content, and the trailing () draws it in place.
                    DigitalClockWidgetSettingsContent(
                        options = options,
                        customTimeZone = customTimeZone,
                        showTimeZoneDialog = showTimeZoneDialog,
                        onComplete = { apply(widgetId, it) },
                        customTimeZoneName = customTimeZoneName
                    )()
                }
                // Drawn over the form while the flag is set. A selection stores the zone's id and
                // its display name, then closes the dialog.
                if (showTimeZoneDialog.value) {
                    TimeZonePickerDialog(
                        clockModel = clockModel,
                        onDismissRequest = { showTimeZoneDialog.value = false },
                        onSelectTimeZone = { zone ->
                            customTimeZone.value = zone.uniqueName
                            customTimeZoneName.value = zone.zoneName
                            showTimeZoneDialog.value = false
                        }
                    )
                }
            }
        }
    }

    private fun apply(widgetId: Int, options: DigitalClockWidgetOptions) {
        // Must run before update, because update reads the options back from Preferences; edit
        // uses apply, which changes the in-memory values at once.
        DigitalClockWidget.saveOptions(widgetId, options)
        DigitalClockWidget.update(applicationContext, AppWidgetManager.getInstance(applicationContext), widgetId)
        // RESULT_OK with the widget id tells the host to keep the widget.
        setResult(RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))
        finish()
    }
}
