/*
 * Draws a settings row whose switch state lives in Preferences. The local state is read from
 * Preferences once. Each toggle then updates that state, writes the new value, and calls onChange
 * in that order.
 */
package com.sample.alarmio.presentation.screens.settings.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.sample.alarmio.navigation.fontName
import com.sample.alarmio.util.Preferences

/** A switch kept in Preferences under key (default when unset); onChange runs after each change. */
@Composable
fun SwitchPref(key: String, title: String, default: Boolean, onChange: ((Boolean) -> Unit)? = null) {
    // remember has no key, so passing a different key later keeps the value read for the first
    // key.
    var checked by remember { mutableStateOf(Preferences.getInstance().getBoolean(key, default)) }
    // The whole row is toggleable, so tapping the title also flips the switch.
    Row(
        Modifier
            .fillMaxWidth()
            .toggleable(checked, role = Role.Switch) {
                checked = it
                // Saved before onChange runs, so a callback that reads Preferences sees the new
                // value.
                Preferences.edit { putBoolean(key, it) }
                onChange?.invoke(it)
            }
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) takes the remaining width and pushes the switch to the end.
        Text(title, Modifier.weight(1f), fontFamily = fontName)
        // A null onCheckedChange leaves the switch display-only; the row's toggleable handles all
        // input.
        Switch(checked = checked, onCheckedChange = null)
    }
}
