/*
 * Lets the user type a timer duration as hours and minutes in two numeric outlined text fields,
 * writing each accepted value into the shared KeyboardPickerState. KeyboardTimePicker keeps the
 * visible text of each field in its own local state and copies a value into the state only after
 * it parses and falls in range. Keyboard flow runs from hours to minutes: focus starts on hours,
 * Next moves to minutes, and Done clears focus. TimePickerTextField draws each field as a
 * BasicTextField inside an outlined decoration with a shortened cursor.
 */
package com.sample.alarmio.presentation.screens.timer.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Fixed size of every time field, applied through TimePickerTextField's size modifier.
 */
val TimeFieldContainerWidth = 96.dp
val TimeFieldContainerHeight = 72.dp

@Composable
fun KeyboardTimePicker(state: KeyboardPickerState) {
    // The text is held apart from the state so a blank field can show as empty while the state
    // holds 0. It is seeded from the state only on first composition, so later outside changes to
    // the state do not reach the text.
    var hoursVal by remember { mutableStateOf(state.hours.toString()) }
    var minutesVal by remember { mutableStateOf(state.minutes.toString()) }
    val hoursFocus = remember { FocusRequester() }
    val minutesFocus = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    // The Unit key runs this once when the picker enters composition, so typing starts in the
    // hours field.
    LaunchedEffect(Unit) {
        hoursFocus.requestFocus()
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        TimePickerTextField(
            value = hoursVal,
            onValueChange = { newVal ->
                if (newVal.isBlank()) {
                    // Clearing every digit stores 0 but leaves the field showing empty text.
                    state.hours = 0
                } else {
                    // Returning early skips the hoursVal update, so rejected input never appears:
                    // for "1a" the field keeps its previous text.
                    val hours = newVal.toIntOrNull() ?: return@TimePickerTextField
                    // Accepts only 0 to 23, so a negative number is refused as well as 24 or more.
                    // Typing "7" and then "5" gives "75", which is refused, so the field stays
                    // "7". Leading zeros pass: "023" parses to 23 and the text stays "023".
                    if (hours < 0 || hours >= 24) return@TimePickerTextField
                    state.hours = hours
                }
                hoursVal = newVal
            },
            focusRequester = hoursFocus,
            imeAction = ImeAction.Next,
            keyboardActions = KeyboardActions(
                onNext = {
                    minutesFocus.requestFocus()
                }
            )
        )
        // 10dp gap between the two fields.
        Spacer(modifier = Modifier.width(10.dp))

        TimePickerTextField(
            value = minutesVal,
            onValueChange = { newVal ->
                if (newVal.isBlank()) {
                    // Same blank rule as hours: the state becomes 0 and the field shows empty.
                    state.minutes = 0
                } else {
                    val minutes = newVal.toIntOrNull() ?: return@TimePickerTextField
                    // Accepts only 0 to 59. "60" is refused and the previous text stays.
                    if (minutes < 0 || minutes >= 60) return@TimePickerTextField
                    state.minutes = minutes
                }

                minutesVal = newVal

            },
            focusRequester = minutesFocus,
            imeAction = ImeAction.Done,
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus()
                }
            )
        )
    }
}

/**
 * Opt-in needed for the experimental OutlinedTextFieldDefaults.DecorationBox and ContainerBox used
 * below.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun TimePickerTextField(
    value: String,
    onValueChange: (String) -> Unit,
    focusRequester: FocusRequester = FocusRequester(),
    imeAction: ImeAction = ImeAction.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    colors: TextFieldColors = OutlinedTextFieldDefaults.colors()
) {
    // One interaction source is shared by the text field, the decoration box and the container, so
    // the field's focus and press state drives the outline's colors.
    val interactionSource = remember { MutableInteractionSource() }
    // Copies the ambient text style so its other settings stay, then overrides color, size and
    // alignment to center the digits.
    val textStyle = LocalTextStyle.current.copy(
        color = MaterialTheme.colorScheme.primary,
        fontSize = 24.sp,
        textAlign = TextAlign.Center
    )

    // onValueChange is passed straight through, so the caller decides whether the typed text is
    // kept. The number keyboard only changes which keys are offered; the parsing in the callbacks
    // above does the filtering.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier
            .focusRequester(focusRequester)
            .size(
                width = TimeFieldContainerWidth,
                height = TimeFieldContainerHeight
            ),
        textStyle = textStyle,
        interactionSource = interactionSource,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = imeAction
        ),
        keyboardActions = keyboardActions,
        singleLine = true,
        // Cursor is only visible over the middle 80% of the line height
        cursorBrush = Brush.verticalGradient(
            0f to Color.Transparent,
            0.10f to Color.Transparent,
            0.10f to MaterialTheme.colorScheme.primary,
            0.90f to MaterialTheme.colorScheme.primary,
            0.90f to Color.Transparent,
            1f to Color.Transparent
        ),
        decorationBox = { innerTextField ->
            OutlinedTextFieldDefaults.DecorationBox(
                value = value,
                visualTransformation = VisualTransformation.None,
                innerTextField = innerTextField,
                singleLine = true,
                enabled = true,
                interactionSource = interactionSource,
                colors = colors,
                contentPadding = PaddingValues(0.dp),
                isError = false,
                container = {
                    OutlinedTextFieldDefaults.ContainerBox(
                        enabled = true,
                        isError = false,
                        interactionSource = interactionSource,
                        colors = colors,
                        shape = RoundedCornerShape(8.dp)
                    )
                }
            )
        }
    )
}
