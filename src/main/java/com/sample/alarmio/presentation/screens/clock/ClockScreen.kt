/*
 * Draws the clock tab: a scaffold whose top bar offers a sort menu for the world clocks, whose
 * floating button opens the time-zone picker, and whose body is a lazy list with the digital clock
 * first and then one row per selected zone. The selected zones and alarms are read as Compose
 * state from the two models' flows, so any change in them redraws the list and the sort action.
 * The flags for the dialog and the dropdown are local remembered state.
 */
package com.sample.alarmio.presentation.screens.clock

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Sort
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.sample.alarmio.R
import com.sample.alarmio.domain.model.SortOrder
import com.sample.alarmio.navigation.TopBarScaffold
import com.sample.alarmio.navigation.fontName
import com.sample.alarmio.presentation.components.ClickableIcon
import com.sample.alarmio.presentation.screens.alarm.model.AlarmModel
import com.sample.alarmio.presentation.screens.clock.components.DigitalClockDisplay
import com.sample.alarmio.presentation.screens.clock.components.TimeZoneSelectDialog
import com.sample.alarmio.presentation.screens.clock.components.WorldClockItem
import com.sample.alarmio.presentation.screens.clock.model.ClockModel
import com.sample.alarmio.util.Preferences

@Composable
fun ClockScreen(
    onClickSettings: () -> Unit,
    onClickLanguage: () -> Unit,
    clockModel: ClockModel,
    alarmModel: AlarmModel
) {
    // remember keeps the flag across recompositions but not across a configuration change, so an
    // open dialog closes on rotation.
    var showTimeZoneDialog by remember { mutableStateOf(false) }
    val alarms by alarmModel.alarms.collectAsState()
    // Derived again on every recomposition from the collected list, so the displayed upcoming
    // alarm tracks any alarm change.
    val alarm = alarmModel.getUpcomingAlarm(alarms)

    TopBarScaffold(
        stringResource(R.string.clock),
        onClickSettings,
        onClickLanguage,
        topBarContent = { TopBarActions(clockModel) },
        floatingActionButton = {
            FloatingActionButton(onClick = { showTimeZoneDialog = true }) {
                Icon(Icons.Default.Add, stringResource(R.string.select_time_zone))
            }
        }
    ) { pv ->
        val selectedZones by clockModel.selectedTimeZones.collectAsState()

        // The fixed 12/6 dp inset is applied outside the scaffold's content padding pv, so both
        // add up.
        LazyColumn(
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 6.dp)
                .padding(pv)
        ) {
            item {
                DigitalClockDisplay(alarm)
            }
            // Keying by zone key keeps each row's identity and state when the sort order reorders
            // the list; keys must be unique.
            items(selectedZones, key = { it.key }) {
                WorldClockItem(clockModel, it)
            }
        }
    }
    // Shown outside the scaffold content; its dismiss callback is the only place that clears the
    // flag.
    if (showTimeZoneDialog) {
        TimeZoneSelectDialog(clockModel) { showTimeZoneDialog = false }
    }
}

@Composable
private fun TopBarActions(model: ClockModel) {
    val selectedZones by model.selectedTimeZones.collectAsState()

    // With no zones there is nothing to sort, so the action is hidden.
    if (selectedZones.isNotEmpty()) {
        Box(contentAlignment = Alignment.TopStart) {
            // Remembered inside the Box, so the menu state is dropped whenever the zone list
            // empties and the Box leaves composition.
            var showDropdown by remember { mutableStateOf(false) }
            ClickableIcon(imageVector = Icons.Default.Sort) { showDropdown = true }

            DropdownMenu(showDropdown, { showDropdown = false }) {
                // Each SortOrder entry gets one item labelled by its string resource; picking one
                // applies it to the model, stores its enum name under "clockSortOrder", then
                // closes the menu.
                SortOrder.entries.forEach { order ->
                    DropdownMenuItem(
                        text = {
                            Text(
                                stringResource(order.value),
                                fontWeight = FontWeight.Normal,
                                fontFamily = fontName
                            )
                        },
                        onClick = {
                            model.updateSortOrder(order)
                            Preferences.edit { putString("clockSortOrder", order.name) }
                            showDropdown = false
                        }
                    )
                }
            }
        }
    }
}
