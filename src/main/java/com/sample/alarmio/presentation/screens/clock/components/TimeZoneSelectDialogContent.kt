/*
 * Builds the body of the time zone dialog as a class that can be passed wherever a composable
 * lambda is expected. A remembered list of zones, seeded from ClockModel.timeZones, and a
 * remembered query string are created on first composition. Both go, with clockModel, into
 * TimeZoneSearchChangeHandler, which is the search field's change callback. The LazyColumn content
 * receives zones and the caller's newTimeZones list, and the confirm action is built from the same
 * clockModel, newTimeZones and onDismissRequest. The companion's read and write helpers are the
 * single place where the two MutableState values are read and replaced.
 */
package com.sample.alarmio.presentation.screens.clock.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.sample.alarmio.R
import com.sample.alarmio.domain.model.TimeZone
import com.sample.alarmio.navigation.fontName
import com.sample.alarmio.presentation.screens.clock.model.ClockModel

/**
 * Content of TimeZoneSelectDialog: a search field, the zone list
 * and the cancel / confirm buttons.
 */
internal class TimeZoneSelectDialogContent(
    private val clockModel: ClockModel,
    private val onDismissRequest: OnDismissRequest,
    private val newTimeZones: SnapshotStateList<TimeZone>,
) : @Composable () -> Unit {

    /**
     * The constructor values are vals, so every call of invoke reads the same clockModel,
     * onDismissRequest and newTimeZones; passing different ones means building a new instance.
     */
    @Composable
    override fun invoke() {
        // zones is set from clockModel.timeZones only on first composition, and later changes to
        // the model are not read again here.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Zones shown by the LazyColumn, starting with the ClockModel's list
            val zones = remember { mutableStateOf(clockModel.timeZones) }

            // Text typed into the search field
            val query = remember { mutableStateOf("") }

            // The field is controlled, so typed text shows only once it has been written into
            // query.
            TextField(
                value = readQuery(query),
                onValueChange = TimeZoneSearchChangeHandler(clockModel, query, zones),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp, vertical = 10.dp),
                textStyle = TextStyle(
                    fontFamily = fontName,
                    fontWeight = FontWeight.Normal
                ),
                placeholder = { Text(text = stringResource(R.string.search)) },
                leadingIcon = { TimeZoneDismissIconContent(onDismissRequest)() },
                shape = RoundedCornerShape(50),
                colors = TextFieldDefaults.colors(
                    focusedTextColor = MaterialTheme.colorScheme.onSecondaryContainer,
                    unfocusedTextColor = MaterialTheme.colorScheme.onSecondaryContainer,
                    focusedContainerColor = MaterialTheme.colorScheme.secondaryContainer,
                    unfocusedContainerColor = MaterialTheme.colorScheme.secondaryContainer,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                )
            )

            // weight(1f) gives the list the height left between the field and the buttons, which
            // keeps the buttons on screen. remember has no keys, so the content keeps the zones
            // and newTimeZones it was first built with.
            LazyColumn(
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp),
                content = remember { ZoneListContent(zones, newTimeZones) }
            )

            // align(Alignment.End) is the Column's own alignment modifier and overrides
            // Alignment.Start for this row. It pushes the buttons to the right edge, below the
            // weighted list.
            Row(
                modifier = Modifier
                    .align(Alignment.End),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top,
            ) {

                // This is keyed on the callback, so a new onDismissRequest yields a new action.
                val dismissAction = remember(onDismissRequest) { DismissAction(onDismissRequest) }

                // Cancel receives the remembered action, so recompositions hand OutlinedButton the
                // same onClick object for as long as onDismissRequest stays the same.
                OutlinedButton(
                    onClick = dismissAction,
                    content = { Text(stringResource(R.string.cancel)) }
                )

                // This is built on every composition, so it always uses the current clockModel,
                // newTimeZones and callback.
                Button(
                    onClick = ConfirmAction(clockModel, newTimeZones, onDismissRequest),
                    content = { Text(stringResource(R.string.confirm)) }
                )
            }
        }
    }

    /**
     * Reading through these helpers still subscribes the calling scope, so where readZones runs
     * decides what refreshes.
     */
    companion object {

        /**
         * Returns the list held in zones: the seed list from clockModel.timeZones until writeZones
         * replaces it.
         */
        internal fun readZones(zones: MutableState<List<TimeZone>>) = zones.value

        /**
         * Returns the text held in query, which is the empty string until writeQuery has been
         * called; the TextField's value is read through this.
         */
        internal fun readQuery(query: MutableState<String>) = query.value

        /**
         * This replaces the whole list rather than editing it, so the list first taken from
         * clockModel.timeZones is left unchanged.
         */
        internal fun writeZones(
            zones: MutableState<List<TimeZone>>,
            filteredZones: List<TimeZone>,
        ) { zones.value = filteredZones }

        /**
         * Writing query recomposes the scope that read it through readQuery, and that is how the
         * TextField receives the typed text as its new value.
         */
        internal fun writeQuery(
            query: MutableState<String>,
            queryText: String,
        ) { query.value = queryText }
    }
}
