/*
 * Shows one timer as a card with its label, its remaining time and two buttons. The display is
 * derived only from the TimerObject's state and remaining. Pause/resume and remove are passed to
 * TimerModel, so the card holds no state of its own.
 */
package com.sample.alarmio.presentation.screens.timer.components

import android.text.format.DateUtils
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.sample.alarmio.R
import com.sample.alarmio.domain.model.TimerObject
import com.sample.alarmio.domain.model.WatchState
import com.sample.alarmio.navigation.fontName
import com.sample.alarmio.presentation.screens.timer.model.TimerModel

/**
 * A started timer: its label and remaining time, pause/resume and stop. A paused timer's label
 * is drawn in the normal weight.
 */
@Composable
fun TimerItem(timer: TimerObject, timerModel: TimerModel) {
    // Captured during composition because composition locals cannot be read inside the onClick
    // lambda.
    val context = LocalContext.current
    // One flag drives the label, the icon and the description together, so they always agree. Any
    // state other than RUNNING shows the play icon and "resume".
    val running = timer.state == WatchState.RUNNING
    // The horizontal padding insets the card from the list edges.
    ElevatedCard(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                if (running) TimerItemLabelMedium() else TimerItemLabelNormal()
                // formatElapsedTime takes seconds, so remaining is treated as seconds: 3,725 shows
                // as 1:02:05.
                Text(
                    text = DateUtils.formatElapsedTime(timer.remaining.toLong()),
                    fontFamily = fontName,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.displaySmall
                )
            }
            // The model receives the context as well as the timer.
            FilledIconButton(onClick = { timerModel.pauseResumeTimer(context, timer) }) {
                Icon(
                    imageVector = if (running) Icons.Default.Pause else Icons.Default.PlayArrow,
                    contentDescription = stringResource(if (running) R.string.pause else R.string.resume)
                )
            }
            // The close button calls removeTimer.
            IconButton(onClick = { timerModel.removeTimer(timer) }) {
                Icon(Icons.Default.Close, contentDescription = stringResource(R.string.stop))
            }
        }
    }
}
