package com.sample.alarmio.presentation.screens.alarm

import android.content.res.Configuration
import androidx.compose.animation.core.Ease
import androidx.compose.animation.core.EaseInOutBack
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.sample.alarmio.R
import com.sample.alarmio.presentation.screens.settings.model.SettingsModel
import com.sample.alarmio.ui.theme.ClockYouTheme
import com.sample.alarmio.util.ThemeUtil
import com.sample.alarmio.util.TimeHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Full-screen alarm alert UI shown when a scheduled alarm fires.
 *
 * Displays:
 * - The current time.
 * - An optional alarm [label].
 * - Animated alarm icon.
 * - A primary "dismiss" button.
 * - An optional secondary "snooze" button controlled by [snoozeEnabled].
 *
 * Adapts layout for portrait and landscape orientations.
 *
 * @param onDismiss Invoked when the user dismisses the alarm.
 * @param onSnooze Invoked when the user requests a snooze action.
 * @param label Optional alarm label displayed under the clock.
 * @param snoozeEnabled Whether the snooze option should be shown.
 */
@Composable
fun AlarmAlertScreen(
    onDismiss: () -> Unit,
    onSnooze: () -> Unit,
    label: String? = null,
    snoozeEnabled: Boolean,
) {
    val model = viewModel<SettingsModel>()
    // The dark theme is always used here, whatever the system setting, and the colour scheme is
    // built from the saved custom colour.
    ClockYouTheme(
        darkTheme = true,
        customColorScheme = ThemeUtil.getSchemeFromSeed(model.customColor, true)
    ) {
        val orientation = LocalConfiguration.current.orientation
        Surface(
            modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background
        ) {
            Row(modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
                // Horizontal layout
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    AlarmAnimation()
                }
                // In landscape this Column comes after the animation in the Row, so it fills only
                // the width that is left.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // weight(1f) gives the controls all the height the portrait animation leaves
                    // free, which pushes the animation to the bottom.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        AlarmControls(
                            label = label, snoozeEnabled = snoozeEnabled, onSnooze = onSnooze, onDismiss = onDismiss
                        )
                    }
                    // Vertical layout
                    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        AlarmAnimation()
                    }
                }

            }
        }
    }
}

/**
 * Displays the primary alarm interaction controls, including:
 * - A real-time updating clock displaying the current time.
 * - An optional alarm label.
 * - A row containing:
 *   - An optional "Snooze" button if [snoozeEnabled] is true.
 *   - A mandatory "Dismiss" button.
 *
 * This composable expects all state and callbacks to be provided externally,
 * allowing it to remain UI-only and concern-free of business logic.
 *
 * @param label Optional alarm label text displayed beneath the clock.
 * @param snoozeEnabled Determines whether the "Snooze" button should be visible.
 * @param onSnooze Callback invoked when snooze is activated.
 * @param onDismiss Callback invoked when the alarm is dismissed.
 */
@Composable
internal fun AlarmControls(
    label: String?, snoozeEnabled: Boolean, onSnooze: () -> Unit, onDismiss: () -> Unit
) {
    // The initial value is computed at once, so the first frame already shows the current time
    // rather than waiting for the coroutine.
    val currentTime by produceState(
        initialValue = TimeHelper.formatTime(time = TimeHelper.getTimeByZone())
    ) {
        // The loop ends when the composable leaves composition, because the producer coroutine is
        // cancelled and isActive turns false. The time refreshes once a second, so a minute change
        // can show up to about a second late.
        while (isActive) {
            value = TimeHelper.formatTime(time = TimeHelper.getTimeByZone())
            delay(1000)
        }
    }

    Text(text = currentTime, style = MaterialTheme.typography.displayMedium)
    // Alarm label
    if (label != null) {
        Text(text = label, style = MaterialTheme.typography.headlineMedium)
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When snooze is off, Dismiss is the only button and SpaceEvenly centres it.
        if (snoozeEnabled) {
            OutlinedButton(onClick = { onSnooze() }) {
                Text(stringResource(R.string.alarm_snooze))
            }
        }
        Button(onClick = { onDismiss() }) {
            Text(stringResource(R.string.dismiss_alarm))
        }
    }
}

/**
 * Displays a subtle shaking and oscillating animation for the alarm icon.
 *
 * Animation behavior:
 * - **Rotation**: Uses an [infiniteRepeatable] overshooting easing
 *   ([EaseInOutBack]) to rotate the icon slightly left (-10°) and
 *   right (10°) indefinitely.
 * - **Vertical offset**: Uses an infinite [Ease] oscillation to move the icon
 *   up and down by 10.dp, creating a lively, buzzing effect.
 *
 * The icon itself is centered inside a [Box] and tinted with the theme's
 * primary color.
 *
 * This animation remains active for the entire composition lifecycle.
 */
@Composable
internal fun AlarmAnimation() {
    // Shaking animation
    val infiniteTransition = rememberInfiniteTransition(label = "")
    // The rotation swings from -10° to 10° in 400 ms and RepeatMode.Reverse swings it back, so one
    // full left-right cycle takes 800 ms. EaseInOutBack briefly overshoots past ±10° at each end.
    val rotateAnim = infiniteTransition.animateFloat(
        initialValue = -10f, targetValue = 10f, animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 400, easing = EaseInOutBack),
            repeatMode = RepeatMode.Reverse
        ), label = ""
    )
    // The bob uses half the rotation's duration, so the icon goes up and down twice during each
    // single swing (one full bob cycle is 400 ms against 800 ms). Both animations share one
    // transition and run as long as this composable is on screen.
    val offsetYAnim = infiniteTransition.animateFloat(
        initialValue = 10f, targetValue = -10f, animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 200, easing = Ease), repeatMode = RepeatMode.Reverse
        ), label = ""
    )

    // The rotation pivots about the Box centre, so the icon tilts in place while the offset moves
    // it vertically by up to 10.dp either way.
    Box(
        modifier = Modifier
            .offset(y = offsetYAnim.value.dp)
            .rotate(rotateAnim.value), contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(R.drawable.ic_alarm),
            contentDescription = null,
            modifier = Modifier.size(250.dp),
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary)
        )
    }
}

@ClockYouPreview
@Composable
private fun DefaultPreview() {
    AlarmAlertScreen(
        onDismiss = {},
        onSnooze = {},
        label = "Test Alarm",
        snoozeEnabled = true
    )
}
