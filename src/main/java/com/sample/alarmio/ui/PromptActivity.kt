/*
 * Handles requests from other apps to set a timer or an alarm. SET_TIMER shows the timer prompt
 * with the given length; any other action shows the alarm dialog, prefilled with the requested
 * time and message. Window focus tells the activity when its dialog has closed, and it finishes
 * then.
 */
package com.sample.alarmio.ui

import android.os.Bundle
import android.provider.AlarmClock
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.sample.alarmio.App
import com.sample.alarmio.domain.model.Alarm
import com.sample.alarmio.presentation.features.AlarmReceiverDialog
import com.sample.alarmio.presentation.features.TimerReceiverDialog
import com.sample.alarmio.ui.theme.ClockYouTheme

/**
 * Other apps' SET_ALARM and SET_TIMER requests: the alarm editor prefilled, or the timer prompt.
 */
class PromptActivity : ComponentActivity() {
    /**
     * Set on the first loss of focus, which happens when the dialog opens.
     */
    private var dialogShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // App's store, so a saved alarm or a started timer outlives this activity.
            CompositionLocalProvider(LocalViewModelStoreOwner provides application as App) {
                ClockYouTheme {
                    if (intent.action == AlarmClock.ACTION_SET_TIMER) {
                        // The length is in seconds, and 0 when it is missing.
                        TimerReceiverDialog(intent.getIntExtra(AlarmClock.EXTRA_LENGTH, 0))
                    } else {
                        // Converts the request to milliseconds since midnight, the form
                        // getAlarmTime reads: 7 h 30 min gives 450 minutes, which is 27000000 ms.
                        val minutes = intent.getIntExtra(AlarmClock.EXTRA_HOUR, 0) * 60 +
                                intent.getIntExtra(AlarmClock.EXTRA_MINUTES, 0)
                        AlarmReceiverDialog(
                            this@PromptActivity,
                            Alarm(time = minutes * 60_000L, label = intent.getStringExtra(AlarmClock.EXTRA_MESSAGE))
                        )
                    }
                }
            }
        }
    }

    // The dialog's window holds the focus while it is open: getting it back means it was closed.
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The focus gain at launch comes before any loss, so it leaves the activity open; only a
        // gain after the dialog has been shown finishes it.
        if (!hasFocus) dialogShown = true else if (dialogShown) finish()
    }
}
