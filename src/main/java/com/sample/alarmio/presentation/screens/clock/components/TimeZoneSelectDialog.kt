/*
 * Builds the Compose dialogs and the card used to choose clock time zones. TimeZoneSelectDialog
 * copies the model's selected zones into a local state list, so edits made in the dialog work on
 * that copy. It also clears the window dim before showing the selection content.
 * TimeZonePickerDialog wraps the picker content and forwards each chosen zone through its
 * callback. TimeZoneCard draws one zone with an optional selection icon, its name, its country and
 * its GMT offset, and it reports the requested selection state on every tap.
 */
package com.sample.alarmio.presentation.screens.clock.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Circle
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import com.sample.alarmio.domain.model.TimeZone
import com.sample.alarmio.navigation.fontName
import com.sample.alarmio.presentation.screens.clock.model.ClockModel
import com.sample.alarmio.util.TimeHelper

@Composable
fun TimeZoneSelectDialog(
    clockModel: ClockModel,
    onDismissRequest: () -> Unit,
) {

    // Calling collectAsState without an initial value reads a StateFlow, so zoneList always holds
    // the model's current selection.
    val zoneList by clockModel.selectedTimeZones.collectAsState()
    // The remember call has no keys, so the list is copied only on first composition. Later
    // emissions of zoneList do not reset or merge into newTimeZones while the dialog stays
    // composed.
    val newTimeZones = remember { zoneList.toMutableStateList() }

    val dialogProperties = remember {
        // Turning off the platform default width lets the Surface content set the dialog's width.
        // Remembering the properties keeps the same instance across recompositions.
        DialogProperties(usePlatformDefaultWidth = false)
    }

    Dialog(
        onDismissRequest = onDismissRequest,
        properties = dialogProperties
    ) {
        // Inside a Dialog, the parent of the content view provides the dialog's window. Setting
        // dim to 0f removes the darkening behind this dialog only.
        val view = LocalView.current
        (view.parent as DialogWindowProvider).window.apply {
            setDimAmount(0f)
        }
        Surface(
            color = MaterialTheme.colorScheme.surface
        ) {
            // TimeZoneSelectDialogContent returns a function value, and the trailing parentheses
            // invoke it straight away. Its result is discarded, so the content does not return a
            // value from it.
            TimeZoneSelectDialogContent(
                clockModel = clockModel,
                onDismissRequest = onDismissRequest,
                newTimeZones = newTimeZones
            )()
        }
    }
}


@Composable
fun TimeZonePickerDialog(
    clockModel: ClockModel,
    onDismissRequest: () -> Unit,
    onSelectTimeZone: (TimeZone) -> Unit
) {
    val dialogProperties = remember {
        DialogProperties(usePlatformDefaultWidth = false)
    }
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = dialogProperties
    ) {
        Surface(
            color = MaterialTheme.colorScheme.surface
        ) {
            // No dim change is made here, so this dialog keeps the window's default dimming,
            // unlike the select dialog.
            TimeZonePickerDialogContent(
                onSelectTimeZone = onSelectTimeZone,
                clockModel = clockModel,
                onDismissRequest = onDismissRequest
            )
        }
    }
}

/**
 * onClick receives the negation of selected, meaning the state the user asks for. With the
 * defaults, a tap reports true.
 */
@Composable
internal fun TimeZoneCard(
    zone: TimeZone,
    allowSelection: Boolean = true,
    selected: Boolean = false,
    onClick: (Boolean) -> Unit = {},
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp)
            .clip(RoundedCornerShape(20.dp))
            .background(
                color = MaterialTheme.colorScheme.surfaceColorAtElevation(1.dp)
            )
            .clickable {
                // The card and the icon button both call onClick(!selected), so a tap anywhere on
                // the card toggles the same way.
                onClick(!selected)
            },
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp, horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When selection is disabled, only the icon is hidden. The card is still clickable and
            // still calls onClick.
            if (allowSelection) {
                IconButton(onClick = {
                    onClick(!selected)
                }) {
                    if (selected) {
                        Icon(
                            imageVector = Icons.Rounded.CheckCircle,
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.primary,
                        )
                    } else {
                        Icon(
                            imageVector = Icons.Outlined.Circle,
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.primary,
                        )
                    }
                }
            }
            // weight(1f) gives the name column the leftover width, and both texts are ellipsized
            // at one line. This keeps the offset label at the end of the row visible.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = zone.zoneName,
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Medium,
                    fontFamily = fontName,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleMedium,
                )
                Text(
                    text = zone.countryName,
                    color = MaterialTheme.colorScheme.secondary,
                    fontWeight = FontWeight.Normal,
                    fontFamily = fontName,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            // The offset is converted from milliseconds to hours as a float, so half-hour zones
            // survive. For example, -14400000 / 1000 / 3600 gives -4.0, and 19800000 gives 5.5.
            Text(
                text = TimeHelper.formatGMTTimeDifference(zone.offset.toFloat() / 1000 / 3600),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                fontWeight = FontWeight.Normal,
                fontFamily = fontName,
                style = MaterialTheme.typography.titleMedium,
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun TimeZoneCardPreview() {
    // In this sample, id joins uniqueName, zoneName and countryName with commas. The offset is -4
    // hours in milliseconds (-14400000), so the card passes -4.0 to the formatter.
    val zone = TimeZone(
        id = "America/New_York,New_York,United States",
        uniqueName = "America/New_York",
        offset = -4 * 60 * 60 * 1000,
        zoneName = "New_York",
        countryName = "United States",
    )
    TimeZoneCard(
        zone = zone,
        selected = true,
        onClick = {},
    )
}
