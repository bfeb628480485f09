/*
 * Draws the stopwatch lap table: a bold header and one row per lap. Each row shows the lap number,
 * the lap time and the overall time. formatLapTime turns milliseconds into minutes, seconds and
 * hundredths.
 */
package com.sample.alarmio.presentation.screens.stopwatch

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.sample.alarmio.R
import com.sample.alarmio.util.extensions.addZero

@Composable
fun ComposeOnTableHead() {
    Row(modifier = Modifier.padding(vertical = 4.dp)) {
        // Each column gets weight(1f), the same as the cells, so the headers line up over them.
        listOf(R.string.lap, R.string.lap_time, R.string.overall_time).forEach {
            Text(stringResource(it), modifier = Modifier.weight(1f), fontWeight = FontWeight.Bold)
        }
    }
}

/**
 * One lap row: its number, the lap time and the overall time (milliseconds, shown mm:ss.hh).
 */
@Composable
fun ComposeOnTableCell(index: String, timeStamp: Pair<Int, Int>) {
    Row(modifier = Modifier.padding(vertical = 4.dp)) {
        // The first value of the pair is the lap time and the second is the overall time.
        listOf(index, formatLapTime(timeStamp.first), formatLapTime(timeStamp.second)).forEach {
            Text(it, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        }
    }
}

/**
 * 83,456 ms gives minutes 1, seconds 23 and hundredths 45 before addZero. Minutes do not wrap, so
 * an hour shows 60, and integer division drops the thousandths.
 */
internal fun formatLapTime(ms: Int) =
    "${(ms / 60000).addZero()}:${(ms % 60000 / 1000).addZero()}.${(ms % 1000 / 10).addZero()}"
