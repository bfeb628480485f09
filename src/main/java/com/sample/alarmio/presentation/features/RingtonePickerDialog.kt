/*
 * Shows a ringtone chooser dialog backed by a shared view-model that supplies the sound list and
 * handles preview playback. The user can preview a sound, pick one from the list, or open a system
 * file picker for a custom audio file. The dismiss request, the cancel button, the custom-file
 * button and each row stop any preview playback first. A choice is always reported through
 * onSelection before onDismissRequest closes the dialog.
 */
package com.sample.alarmio.presentation.features

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.NotificationsActive
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.sample.alarmio.R
import com.sample.alarmio.presentation.components.ClickableIcon
import com.sample.alarmio.presentation.components.DialogButton
import com.sample.alarmio.presentation.screens.timer.model.RingingToneModel
import com.sample.alarmio.util.PickPersistentFileContract
import com.sample.alarmio.util.extensions.getContentFileName

/**
 * Shows a list of available ringtones for the user to choose from.
 *
 * Provides a preview playback button and an option to pick a custom sound file.
 *
 * @param onDismissRequest Called when the dialog is dismissed.
 * @param bottomContent Optional content displayed below the ringtone list.
 * @param onSelection Called with the selected sound name/title and its [Uri].
 */
@Composable
fun RingtonePickerDialog(
    onDismissRequest: () -> Unit,
    bottomContent: @Composable ColumnScope.() -> Unit = {},
    onSelection: (String, Uri) -> Unit,
) {

    val context = LocalContext.current
    // The view-model comes from the composition's ViewModelStoreOwner, so the sound list and the
    // player state survive recomposition of this dialog.
    val model: RingingToneModel = viewModel(factory = RingingToneModel.factory)

    val pickAudio = rememberLauncherForActivityResult(
        contract = PickPersistentFileContract()
    ) {
        // A null result returns without selecting or dismissing, so the dialog stays open after
        // the picker closes with no file.
        if (it == null) return@rememberLauncherForActivityResult
        // If the content resolver gives no display name, the title falls back to an empty string
        // while the Uri is still passed on.
        onSelection(context.getContentFileName(it) ?: "", it)
        onDismissRequest()
    }

    AlertDialog(
        onDismissRequest = {
            model.stopRinging()
            onDismissRequest()
        },
        confirmButton = {
            DialogButton(
                label = android.R.string.cancel,
                onClick = {
                    model.stopRinging()
                    onDismissRequest()
                }
            )
        },
        dismissButton = {
            DialogButton(
                label = R.string.custom_file,
                onClick = {
                    model.stopRinging()
                    pickAudio.launch(arrayOf("audio/*"))
                }
            )
        },
        title = { Text(stringResource(R.string.ringtone)) },
        text = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 400.dp, max = 500.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // An empty list is treated as still loading: only the spinner is drawn, and
                // neither the list nor bottomContent appears until sounds exist.
                if (model.sounds.isEmpty()) {
                    CircularProgressIndicator()
                } else {
                    // The weight makes the list take whatever height remains in the 400–500 dp
                    // column after the spacer and bottomContent, so those stay visible while the
                    // list scrolls.
                    LazyColumn(
                        Modifier.weight(1f),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Each entry is destructured into a display title and the Uri that is
                        // played or returned.
                        items(model.sounds) { (title, uri) ->
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clip(RoundedCornerShape(10.dp))
                                    .clickable {
                                        // Playback is stopped before the selection is handed back,
                                        // so a preview does not keep sounding after the dialog
                                        // closes.
                                        model.stopRinging()
                                        onSelection(title, uri)
                                        onDismissRequest()
                                    }
                                    .padding(horizontal = 10.dp, vertical = 2.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Text(title)
                                // The flexible spacer pushes the preview icon to the row's right
                                // edge regardless of title length.
                                Spacer(Modifier.weight(1f))
                                // Tapping the icon only previews the sound; it neither selects it
                                // nor closes the dialog, and the row's own click handler does the
                                // selecting.
                                ClickableIcon(
                                    imageVector = Icons.Default.NotificationsActive,
                                    onClick = { model.playRingingTone(context, uri) }
                                )
                            }
                        }
                    }

                    Spacer(Modifier.height(16.dp))

                    // The caller's extra content is laid out under the list, separated by the 16
                    // dp spacer above.
                    bottomContent()
                }
            }
        }
    )
}
