/*
 * Loads the system alarm tones once, in the background, as title and uri pairs, and plays one tone
 * at a time as a preview. Each new preview stops the previous one, and clearing the model stops
 * the current one.
 */
package com.sample.alarmio.presentation.screens.timer.model

import android.app.Application
import android.content.Context
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The system alarm tones as (title, uri), and a preview of one at a time.
 */
class RingingToneModel(application: Application) : AndroidViewModel(application) {
    var sounds by mutableStateOf(emptyList<Pair<String, Uri>>())
        private set

    private var ringtone: Ringtone? = null

    init {
        viewModelScope.launch(Dispatchers.IO) {
            val manager = RingtoneManager(application).apply { setType(RingtoneManager.TYPE_ALARM) }
            val cursor = manager.cursor
            // The list stays empty until loading finishes, and it is also empty when the cursor
            // has no rows.
            sounds = List(cursor.count) {
                cursor.moveToPosition(it)
                // The title and the uri are taken at the same cursor position, so each pair
                // matches.
                cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX) to manager.getRingtoneUri(it)
            }
        }
    }

    fun playRingingTone(context: Context, uri: Uri) {
        // The previous preview is stopped first so only one tone sounds.
        stopRinging()
        // If getRingtone returns null, ringtone becomes null and stopRinging does nothing.
        ringtone = RingtoneManager.getRingtone(context, uri)?.apply { play() }
    }

    fun stopRinging() {
        ringtone?.stop()
    }

    /**
     * Stops the preview when the model is cleared, so it does not outlive the screen.
     */
    override fun onCleared() = stopRinging()

    companion object {
        val factory = viewModelFactory {
            // The Application comes from the creation extras under APPLICATION_KEY.
            initializer { RingingToneModel(this[APPLICATION_KEY]!!) }
        }
    }
}
