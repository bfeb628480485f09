/*
 * Composes a full-screen search body with a rounded search field on top and a scrolling list of
 * time zones below it. Each keystroke stores the query and re-filters clockModel.timeZones into
 * local state, so the list recomposes with only the matches. Each row is a TimeZoneCard whose
 * click passes that zone to onSelectTimeZone. The field's leading icon is built from
 * onDismissRequest.
 */
package com.sample.alarmio.presentation.screens.clock.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.sample.alarmio.domain.model.TimeZone
import com.sample.alarmio.presentation.screens.clock.model.ClockModel

@Composable
fun TimeZonePickerDialogContent(
    clockModel: ClockModel,
    onSelectTimeZone: (TimeZone) -> Unit,
    onDismissRequest: () -> Unit
) {
    Column(
        Modifier
            .fillMaxSize()
            .padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Starts as the full list; remember keeps the filtered result across recompositions, but
        // it is only recomputed when the query changes.
        var timeZones: List<TimeZone> by remember { mutableStateOf(clockModel.timeZones) }
        var query by remember { mutableStateOf("") }

        TextField(
            query,
            { newQuery ->
                query = newQuery

                // Case-insensitive substring match on country or zone name, so the query "par"
                // matches a zone named Europe/Paris, and an empty query matches every zone.
                timeZones = clockModel.timeZones.filter {
                    it.countryName.lowercase()
                        .contains(query.lowercase()) || it.zoneName.lowercase()
                        .contains(query.lowercase())
                }
            }, modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp), shape = RoundedCornerShape(50), colors = TextFieldDefaults.colors(
                focusedTextColor = MaterialTheme.colorScheme.onSecondaryContainer,
                unfocusedTextColor = MaterialTheme.colorScheme.onSecondaryContainer,
                focusedContainerColor = MaterialTheme.colorScheme.secondaryContainer,
                unfocusedContainerColor = MaterialTheme.colorScheme.secondaryContainer,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            ), placeholder = {
                Text("Search")
            }, leadingIcon = {
                TimeZonePickerCloseLambda(onDismissRequest)()
            })

        // weight(1f) gives the list the height left under the search field, so the list scrolls
        // instead of pushing the field off screen.
        LazyColumn(
            Modifier.weight(1f),
            contentPadding = PaddingValues(horizontal = 8.dp)
        ) {
            // The key joins country and zone name, so rows keep their identity when filtering
            // shifts their positions; each pair must be unique because LazyColumn needs distinct
            // keys.
            items(items = timeZones, key = { it.countryName + it.zoneName }) { zone ->
                TimeZoneCard(zone, false, clockModel.timeZones.contains(zone)) {
                    // The pick is only reported upward; this content does not dismiss itself after
                    // a selection.
                    onSelectTimeZone(zone)
                }
            }
        }
    }
}
