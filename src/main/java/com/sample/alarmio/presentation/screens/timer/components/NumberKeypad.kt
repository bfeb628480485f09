/*
 * Draws a four-row phone-style keypad for entering timer digits and reports each press to the
 * caller as a NumberKeypadOperation. The digit keys "1" to "9", "00" and "0" each go through
 * NumPadButton, which sends AddNumber with that key's label. The backspace key sends Delete on a
 * tap and Clear on a long press. Each press also launches haptic feedback on the current view in a
 * coroutine tied to the composition. No entered value is held here, so building and trimming the
 * digits is up to the onOperation handler.
 */
package com.sample.alarmio.presentation.screens.timer.components

import android.view.HapticFeedbackConstants
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.sample.alarmio.R
import com.sample.alarmio.domain.model.NumberKeypadOperation
import kotlinx.coroutines.launch

/**
 * Lays out the keys row by row inside a Column and passes the same callback to every key, so the
 * caller gets all operations through one handler.
 */
@Composable
fun NumberKeypad(
    onOperation: (NumberKeypadOperation) -> Unit
) {
    val view = LocalView.current
    val coroutineScope = rememberCoroutineScope()

    // screenHeightDp is an Int in dp, and dividing it by 8.5 gives a Double. For example, 800 /
    // 8.5 ≈ 94.1, so each key is about 94.1 dp square.
    val screenHeight = LocalConfiguration.current.screenHeightDp

    // Keys scale with the screen height
    val buttonSize = (screenHeight / 8.5).dp
    // One value is used for both the gap between rows and the gap between keys, so the grid
    // spacing stays even.
    val padding = 6.dp

    Column(verticalArrangement = Arrangement.spacedBy(padding)) {
        // Each row has weight 1f, so the four rows split the Column's height equally.
        // Alignment.Top keeps the fixed-size keys at the top of each row's slot.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(padding),
            verticalAlignment = Alignment.Top
        ) {
            NumPadButton(
                number = "1",
                buttonSize = buttonSize,
                onOperation = onOperation
            )
            NumPadButton(
                number = "2",
                buttonSize = buttonSize,
                onOperation = onOperation
            )
            NumPadButton(
                number = "3",
                buttonSize = buttonSize,
                onOperation = onOperation
            )
        }

        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(padding),
            verticalAlignment = Alignment.Top
        ) {
            NumPadButton(
                number = "4",
                buttonSize  = buttonSize,
                onOperation = onOperation
            )
            NumPadButton(
                number = "5",
                buttonSize = buttonSize,
                onOperation = onOperation
            )
            NumPadButton(
                number = "6",
                buttonSize = buttonSize,
                onOperation = onOperation
            )
        }

        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(padding),
            verticalAlignment = Alignment.Top
        ) {
            NumPadButton(
                number = "7",
                buttonSize = buttonSize,
                onOperation = onOperation
            )
            NumPadButton(
                number = "8",
                buttonSize = buttonSize,
                onOperation = onOperation
            )
            NumPadButton(
                number = "9",
                buttonSize = buttonSize,
                onOperation = onOperation
            )
        }

        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(padding),
            verticalAlignment = Alignment.Top
        ) {
            // "00" is sent as one AddNumber("00") operation, so the handler gets a two-character
            // string in a single call.
            NumPadButton(
                number = "00",
                buttonSize = buttonSize,
                onOperation = onOperation
            )
            NumPadButton(
                number = "0",
                buttonSize = buttonSize,
                onOperation = onOperation
            )
            // The backspace key uses SingleElementButton directly because it needs onLongClick,
            // which NumPadButton does not pass on. It gets the same size as the digit keys so the
            // columns line up.
            SingleElementButton(
                modifier = Modifier.size(buttonSize),
                onClick = {
                    coroutineScope.launch {
                        // The haptic call runs in a scope from rememberCoroutineScope, and that
                        // scope is cancelled when the keypad leaves composition.
                        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                    }
                    onOperation(NumberKeypadOperation.Delete)
                },
                onLongClick = {
                    coroutineScope.launch {
                        // A long press gives stronger LONG_PRESS feedback and sends Clear instead
                        // of Delete.
                        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                    }
                    onOperation(NumberKeypadOperation.Clear)
                },
                backgroundColor = MaterialTheme.colorScheme.secondaryContainer
            ) {
                // The icon is a fixed 64 dp and does not follow buttonSize. The contentDescription
                // gives screen readers a label.
                Icon(
                    painter = painterResource(R.drawable.ic_backspace),
                    modifier = Modifier.size(64.dp),
                    tint = MaterialTheme.colorScheme.onSurface,
                    contentDescription = "Backspace"
                )
            }
        }
    }
}

/**
 * The number string is both the visible label and the AddNumber payload, so they always match.
 */
@Composable
fun NumPadButton(
    number: String,
    buttonSize: Dp,
    onOperation: (NumberKeypadOperation) -> Unit
) {
    val view = LocalView.current
    val coroutineScope = rememberCoroutineScope()
    // The elevated surface tone sets the digit keys apart from the secondaryContainer background
    // of the backspace key.
    SingleElementButton(
        modifier = Modifier.size(buttonSize),
        onClick = {
            coroutineScope.launch {
                view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            }
            onOperation(NumberKeypadOperation.AddNumber(number))
        },
        backgroundColor = MaterialTheme.colorScheme.surfaceColorAtElevation(1.dp)
    ) {
        // The label's font size comes from the theme's displaySmall style, not from buttonSize.
        Text(
            text = number, color = MaterialTheme.colorScheme.onSurface,
            fontSize = MaterialTheme.typography.displaySmall.fontSize
        )
    }
}
