package com.sample.alarmio.presentation.screens.timer

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.AddAlarm
import androidx.compose.material3.Button
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sample.alarmio.R
import com.sample.alarmio.domain.model.NumberKeypadOperation
import com.sample.alarmio.navigation.TopBarScaffold
import com.sample.alarmio.presentation.components.ClickableIcon
import com.sample.alarmio.presentation.components.TimePickerDial
import com.sample.alarmio.presentation.screens.timer.components.FormattedTimerTime
import com.sample.alarmio.presentation.screens.timer.components.NumberKeypad
import com.sample.alarmio.presentation.screens.timer.model.TimerModel
import com.sample.alarmio.util.Preferences
import com.sample.alarmio.util.extensions.KeepScreenOn

/**
 * Composable function for the main Timer screen.
 *
 * @param onClickSettings Callback for settings navigation
 * @param onClickLanguage Callback for language settings navigation
 * @param timerModel ViewModel for timer functionality
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun TimerScreen(
    onClickSettings: () -> Unit,
    onClickLanguage: () -> Unit,
    timerModel: TimerModel
) {
    val context = LocalContext.current
    // A true value selects the number keypad and false selects the dial (see TimerPickerSelector).
    // Both preferences are read again on each recomposition rather than remembered.
    val useNumberKeypad = Preferences.getInstance().getBoolean("timerUsePicker", false)
    val showExampleTimers = Preferences.getInstance().getBoolean("timerShowExamples", true)
    val createNew = remember { mutableStateOf(false) }

    val timers by timerModel.scheduledObjects.collectAsState()

    TopBarScaffold(
        title = stringResource(R.string.timer),
        onClickSettings = onClickSettings,
        onClickLanguage = onClickLanguage,
        actions = {
            if (timers.isEmpty()) {
                // With no timers yet, this icon adds a preset timer directly, because the picker
                // is already shown inline. It does not open the sheet.
                ClickableIcon(
                    imageVector = Icons.Rounded.AddAlarm,
                    contentDescription = stringResource(id = R.string.add_preset_timer),
                    onClick = { timerModel.addPresetTimer(context) }
                )
            } else {
                // Once timers exist, the picker moves into the bottom sheet, so this icon only
                // opens it. Both icons share the same content description.
                ClickableIcon(
                    imageVector = Icons.Rounded.Add,
                    contentDescription = stringResource(R.string.add_preset_timer),
                    onClick = { createNew.value = true }
                )
            }
        },
        content = { paddingValues ->
            if (timers.isEmpty()) {
                Column(
                    modifier = Modifier.padding(paddingValues),
                    verticalArrangement = Arrangement.Top
                ) {
                    // The inline picker shows the start button as a FAB. Here onCreateNew only
                    // resets createNew, which is already false in this branch.
                    TimerPicker(useNumberKeypad, timerModel, showExampleTimers, context, { createNew.value = false }, true)
                }
            } else {
                LazyColumn(
                    modifier = Modifier.fillMaxSize().padding(paddingValues),
                    verticalArrangement = Arrangement.Top
                ) {
                    TimerListContent(mutableStateOf(timers), timerModel)(this)
                }
                KeepScreenOn() // Only keep screen on if there are active timers
            }
        }
    )

    // Create new timer bottom sheet
    if (createNew.value) {
        // skipPartiallyExpanded makes the sheet open at full height, so the picker, presets and
        // start button are visible without dragging.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        ModalBottomSheet(
            onDismissRequest = { createNew.value = false },
            sheetState = sheetState
        ) {
            // Inside the sheet the start button is always a regular button. Starting a timer also
            // sets createNew to false, which removes the sheet.
            TimerPicker(useNumberKeypad, timerModel, showExampleTimers, context, { createNew.value = false }, false)
        }
    }
}

/**
 * Timer picker component with support for both dial and keypad input modes.
 *
 * @param useNumberKeypad Selects between the dial picker and the number keypad
 * @param model The TimerModel view model
 * @param showExampleTimers Whether to show preset timer examples
 * @param context Android context passed to the timer model
 * @param onCreateNew Callback for creating a new timer
 * @param showFAB Whether the start button is shown as a floating action button in portrait orientation
 */
@Composable
private fun TimerPicker(
    useNumberKeypad: Boolean,
    model: TimerModel,
    showExampleTimers: Boolean,
    context: Context,
    onCreateNew: () -> Unit,
    showFAB: Boolean
) {
    val configuration = LocalConfiguration.current

    // Any orientation other than portrait, including undefined, uses the side-by-side Row layout.
    when (configuration.orientation) {
        Configuration.ORIENTATION_PORTRAIT -> {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // weight(1f) gives the picker whatever height is left after the preset grid and
                // the start button are measured.
                Box(modifier = Modifier.weight(1f)) {
                    TimerPickerSelector(useNumberKeypad, model)
                }

                if (showExampleTimers) {
                    PresetTimers(model, onCreateNew, context)
                }

                // This ColumnScope is passed on so the FAB can use align(Alignment.End), which is
                // only available inside a Column.
                StartTimerButton(this, showFAB, onCreateNew, model, context)
            }
        }
        else -> {
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                Box(modifier = Modifier.fillMaxHeight().weight(1f)) {
                    TimerPickerSelector(useNumberKeypad, model)
                }
                Column(
                    modifier = Modifier.fillMaxHeight().weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    if (showExampleTimers) {
                        PresetTimers(model, onCreateNew, context)
                    }
                    // In landscape, showFAB is ignored and a regular button is always used.
                    StartTimerButton(this, false, onCreateNew, model, context)
                }
            }
        }
    }
}

/**
 * Button to start a timer.
 *
 * @param columnScope ColumnScope for alignment
 * @param showFAB Whether to show a floating action button instead of a regular button
 * @param createNewAction Callback for creating a new timer
 * @param model The TimerModel view model
 * @param context Android context passed to the timer model
 */
@Composable
private fun StartTimerButton(
    columnScope: ColumnScope,
    showFAB: Boolean,
    createNewAction: () -> Unit,
    model: TimerModel,
    context: Context
) {
    // Both branches run createNewAction before startTimer in the same click. From the sheet, this
    // dismisses the sheet and starts the timer.
    if (showFAB) {
        with(columnScope) {
            FloatingActionButton(
                onClick = {
                    createNewAction()
                    model.startTimer(context)
                },
                modifier = Modifier.align(Alignment.End).padding(vertical = 16.dp).padding(end = 16.dp)
            ) { fabContent() }
        }
    } else {
        Button(
            onClick = {
                createNewAction()
                model.startTimer(context)
            },
            modifier = Modifier.padding(vertical = 16.dp)
        ) { buttonContent() }
    }
}

/**
 * Grid of preset timer options.
 *
 * @param model The TimerModel view model
 * @param createNewAction Callback for creating a new timer
 * @param context Android context passed to the timer model
 */
@Composable
private fun PresetTimers(
    model: TimerModel,
    createNewAction: () -> Unit,
    context: Context
) {
    val haptic = LocalHapticFeedback.current
    // The grid is capped at 200dp high so presets cannot push the start button off screen.
    // Adaptive(100.dp) fits as many 100dp-wide cells as the width allows. For example, a 360dp
    // width minus 32dp of padding leaves 328dp, and (328 + 8) / (100 + 8) gives 3 columns.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(100.dp),
        modifier = Modifier
            .heightIn(min = 0.dp, max = 200.dp)
            .fillMaxWidth(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // An empty list renders an empty grid, still padded by 16dp.
        val timers = model.persistentTimers

        itemsIndexed(timers) { index, timer ->
            PresetTimerGridItem(timers, haptic, model, createNewAction, context)(this, index)
        }
    }
}

/**
 * Timer picker selector with support for both dial and keypad input modes.
 *
 * @param useNumberKeypad When false, shows the dial picker; otherwise the number keypad
 * @param model The TimerModel view model
 */
@Composable
private fun TimerPickerSelector(
    useNumberKeypad: Boolean,
    model: TimerModel
) {
    // When useNumberKeypad is false the dial is shown; when true the digit keypad is shown.
    if (useNumberKeypad.not()) {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TimePickerDial(model)
        }
    } else {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This shows the digits typed on the keypad, taken from timePickerFakeUnits.
            FormattedTimerTime(
                units = model.timePickerFakeUnits,
                modifier = Modifier.padding(bottom = 32.dp)
            )

            // Each keypad operation goes straight to the model; this composable keeps no digit
            // state of its own.
            NumberKeypad { operation ->
                when (operation) {
                    is NumberKeypadOperation.AddNumber -> {
                        model.addNumber(operation.number)
                    }

                    is NumberKeypadOperation.Delete -> {
                        model.deleteLastNumber()
                    }

                    is NumberKeypadOperation.Clear -> {
                        model.clear()
                    }
                }
            }
        }
    }
}
