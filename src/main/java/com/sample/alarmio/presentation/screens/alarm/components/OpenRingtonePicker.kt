/*
 * Returns a remembered tap handler that opens the ringtone dialog only when write-settings access
 * is held. remember has no keys, so the first lambda is kept and it uses the first context and
 * state holder passed for its whole life.
 */
package com.sample.alarmio.presentation.screens.alarm.components

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

// Shows the ringtone dialog, or sends the user to grant the write-settings permission first.
@Composable
internal fun OpenRingtonePicker(
    context: Context,
    showRingtoneDialog: MutableState<Boolean>,
): () -> Unit = remember {
    {
        // Checked on every tap, so a permission granted in Settings takes effect on the next tap.
        if (Settings.System.canWrite(context))
            // The dialog itself is drawn by whatever reads this state.
            showRingtoneDialog.value = true
        else {
            Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS).apply {
                // The package URI opens the write-settings screen for this app.
                data = Uri.parse("package:${context.packageName}")
            }.also(
                context::startActivity
            )
        }
    }
}
