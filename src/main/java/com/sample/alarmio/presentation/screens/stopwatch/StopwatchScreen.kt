/*
 * Renders a stopwatch screen in Compose from a StopwatchModel. It reads the model's
 * currentPosition, state and rememberedTimeStamps, and sends button taps to registerTimeStamp,
 * pauseResumeStopwatch, stopStopwatch and resetStopwatch. StopwatchScreen picks a portrait column
 * or a landscape row, and both layouts place the time display, the lap table and the button row.
 * The lap table and the button row share one LazyListState, so registering a lap can scroll the
 * table back to its top. While the model reports RUNNING, the screen also composes KeepScreenOn.
 */
package com.sample.alarmio.presentation.screens.stopwatch

import android.content.Context
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.LargeFloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sample.alarmio.R
import com.sample.alarmio.domain.model.WatchState
import com.sample.alarmio.navigation.TopBarScaffold
import com.sample.alarmio.presentation.screens.stopwatch.model.StopwatchModel
import com.sample.alarmio.util.extensions.addZero
import com.sample.alarmio.util.extensions.KeepScreenOn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun StopwatchScreen(
    onClickSettings: () -> Unit,
    onClickLanguage: () -> Unit,
    stopwatchModel: StopwatchModel
) {
    // The context is only passed through to the model's pause/resume, stop and reset calls.
    val context = LocalContext.current
    // Any orientation other than ORIENTATION_PORTRAIT, landscape included, takes the Row branch
    // below.
    val orientation = LocalConfiguration.current.orientation
    // This scope is tied to the composition, so a scroll animation launched from a lap tap is
    // cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // The list state is hoisted here rather than created in LapTable so that StopwatchController
    // can scroll the same list it does not render.
    val scrollState = rememberLazyListState()

    // The scaffold supplies innerPadding, which each layout root applies so content is not drawn
    // under the top bar.
    TopBarScaffold(
        title = stringResource(R.string.stopwatch),
        onClickSettings = onClickSettings,
        onClickLanguage = onClickLanguage,
        content = { innerPadding ->
            if (orientation == ORIENTATION_PORTRAIT) {
                // Portrait
                Column(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .padding(innerPadding),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    //Time
                    TimeDisplay(
                        modifier =
                            Modifier
                                .padding(12.dp)
                                .weight(2f),
                        innerModifier = Modifier
                            .heightIn(min = 0.dp, max = 320.dp)
                            .fillMaxWidth(),
                        model = stopwatchModel
                    )
                    // Laps
                    AnimatedVisibility(
                        visible = stopwatchModel.rememberedTimeStamps.isNotEmpty()
                    ) {
                        // The table only enters the layout once at least one timestamp exists, and
                        // it animates in and out as the list becomes non-empty or empty.
                        LapTable(model = stopwatchModel, state = scrollState)
                    }
                    //FAB
                    StopwatchController(
                        stopwatchModel,
                        coroutineScope,
                        scrollState,
                        context
                    )
                }
            } else {
                // In landscape, the left half (weight 0.5) stacks the time over the buttons with
                // no progress ring, and the lap table sits to its right.
                Row(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .padding(innerPadding),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // TimeAndFAB
                    Column(
                        modifier = Modifier
                            .weight(0.5f),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Time
                        TimeDisplay(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            innerModifier = Modifier.fillMaxSize(),
                            model = stopwatchModel,
                            showProgress = false
                        )
                        // FAB
                        StopwatchController(
                            stopwatchModel,
                            coroutineScope,
                            scrollState,
                            context
                        )
                    }
                    // Laps
                    AnimatedVisibility(
                        visible = stopwatchModel.rememberedTimeStamps.isNotEmpty()
                    ) {
                        // This is the same scrollState as in portrait, so a lap tap scrolls this
                        // table too.
                        LapTable(model = stopwatchModel, state = scrollState)
                    }
                }
            }
        }
    )
    // KeepScreenOn is part of the composition only while the state is RUNNING, so it drops out on
    // the recomposition after a pause or stop.
    if (stopwatchModel.state == WatchState.RUNNING) {
        KeepScreenOn()
    }
}

/**
 * Lays out up to three buttons in one row. A lap button is shown only while RUNNING, the
 * play/pause button is always shown, and a stop or reset button is shown once currentPosition is
 * non-zero.
 */
@Composable
private fun StopwatchController(
    model: StopwatchModel,
    scope: CoroutineScope,
    state: LazyListState,
    context: Context
) {
    Row(
        modifier = Modifier.padding(bottom = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        AnimatedVisibility(
            visible = model.state == WatchState.RUNNING,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The lap is registered first, then the list animates to item 0, which is the
                // table header, so the start of the table comes into view.
                FloatingActionButton(
                    onClick = {
                        model.registerTimeStamp()
                        scope.launch {
                            state.animateScrollToItem(0)
                        }
                    },
                    containerColor = MaterialTheme.colorScheme.tertiaryContainer,
                ) {
                    Text(text = "Register Lap")
                }
                // The gap sits inside the animated row, so it vanishes together with the lap
                // button and the centre button does not keep a stray offset.
                Spacer(Modifier.width(20.dp))
            }
        }
        // The centre button does not branch on state itself; the model decides whether a tap
        // pauses or resumes.
        LargeFloatingActionButton(
            onClick = {
                model.pauseResumeStopwatch(context)
            },
            shape = CircleShape,
        ) {
            // RUNNING shows Pause and every other state shows PlayArrow; with a null
            // contentDescription the icon carries no spoken label.
            Icon(
                imageVector =
                    if (model.state == WatchState.RUNNING) {
                        Icons.Default.Pause
                    } else {
                        Icons.Default.PlayArrow
                    },
                contentDescription = null,
            )
        }
        // At exactly 0 ms this slot is hidden, so a fresh or reset stopwatch shows only the centre
        // button.
        AnimatedVisibility(
            visible = model.currentPosition != 0
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Spacer(Modifier.width(20.dp))
                // The state picks the action: paused at 5000 ms shows Reset, while any non-PAUSED
                // state at 5000 ms shows Stop.
                if (model.state != WatchState.PAUSED) {
                    FloatingActionButton(
                        onClick = {
                            model.stopStopwatch(context)
                        },
                        containerColor = MaterialTheme.colorScheme.tertiaryContainer,
                    ) {
                        Text(text = "Stop")
                    }
                } else {
                    FloatingActionButton(
                        onClick = {
                            model.resetStopwatch(context)
                        },
                        containerColor = MaterialTheme.colorScheme.tertiaryContainer,
                    ) {
                        Text(text = "Reset")
                    }
                }
            }
        }
    }
}

/**
 * Draws the laps as a scrolling table. Clip comes before background so the fill gets rounded
 * corners, and padding comes after it so rows sit inset within the fill.
 */
@Composable
private fun LapTable(
    modifier: Modifier = Modifier,
    model: StopwatchModel,
    state: LazyListState
) {
    LazyColumn(
        modifier
            .clip(RoundedCornerShape(16.dp))
            .background(MaterialTheme.colorScheme.surfaceColorAtElevation(2.dp))
            .padding(16.dp),
        state
    ) {
        item {
            // The header is item 0, so scrolling to index 0 shows the header rather than the first
            // lap.
            ComposeOnTableHead()
        }
        val list = model.rememberedTimeStamps
        // Numbers follow list position, so the first timestamp in rememberedTimeStamps is labelled
        // "1" whatever order the model keeps them in.
        itemsIndexed(list) { index, timeStamp ->
            ComposeOnTableCell((index + 1).toString(), timeStamp)
        }
    }
}

/**
 * The outer box takes the caller's sizing, the inner box centres the digits, and the progress ring
 * is drawn afterwards in the same outer box, centred on top of the text.
 */
@Composable
private fun TimeDisplay(
    modifier: Modifier = Modifier,
    innerModifier: Modifier,
    model: StopwatchModel,
    showProgress: Boolean = true
) {
    Box(
        modifier,
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = innerModifier,
            contentAlignment = Alignment.Center
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Bottom
            ) {
                // currentPosition is read as milliseconds. For example, 125437 gives mins 2, secs
                // 5 and hundredths 43. hundredths (0..99) always fits in two digits.
                val mins = model.currentPosition / 60000
                val secs = (model.currentPosition % 60000) / 1000
                val hundredths = (model.currentPosition % 1000) / 10

                // A monospace family keeps every digit the same width, so the readout does not
                // jitter as the digits change.
                val textStyle = MaterialTheme.typography
                    .displayLarge
                    .copy(
                        fontSize = 48.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily.Monospace
                    )
                // Minutes are padded to at least two digits but not capped: 6000000 ms gives
                // "100".
                Text(
                    text = mins.toString().padStart(2, '0'),
                    style = textStyle,
                )
                Text(
                    text = ":",
                    style = textStyle,
                )
                Text(
                    text = secs.addZero(),
                    style = textStyle,
                )
                // The smaller hundredths share the row's bottom alignment, so their baseline area
                // lines up with the bottom of the large digits.
                Spacer(modifier = Modifier.width(6.dp))
                // The hundredths use a smaller, medium-weight style than the minutes and seconds
                // to set them apart.
                Text(
                    text = hundredths.addZero(),
                    style = MaterialTheme.typography
                        .headlineMedium
                        .copy(
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = FontFamily.Monospace
                        ),
                )
            }
        }
        if (showProgress) {
            // The ring shows the fraction of the current minute: 125437 gives 5437 / 60000, about
            // 0.09, and it drops back to 0 at each whole minute. The modulo is integer arithmetic,
            // and only the division is done in floats.
            val progress = (model.currentPosition % 60000) / 60000F
            // The 320 dp cap matches the portrait innerModifier, and aspectRatio with
            // matchHeightConstraintsFirst sizes the ring from the available height so it stays a
            // circle.
            CircularProgressIndicator(
                progress = progress,
                modifier = Modifier
                    .heightIn(min = 0.dp, max = 320.dp)
                    .aspectRatio(1f, matchHeightConstraintsFirst = true),
                strokeWidth = 12.dp,
                trackColor = MaterialTheme.colorScheme.surfaceVariant,
                strokeCap = StrokeCap.Round,
            )
        }
    }
}
