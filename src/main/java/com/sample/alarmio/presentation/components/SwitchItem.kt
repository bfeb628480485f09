/*
 * A settings row with an icon, a title that fills the free width, and a trailing switch. Both
 * change callbacks get every new value, and whichever one the caller leaves out is a no-op.
 */
package com.sample.alarmio.presentation.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.sample.alarmio.navigation.fontName

/** Icon, title and a switch. Callers name the change callback onCheckedChange or onCheckedChanged. */
@Composable
fun SwitchItem(
    title: String,
    icon: ImageVector,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit = {},
    onCheckedChanged: (Boolean) -> Unit = {},
) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(icon, contentDescription = null)
        // weight(1f) takes the leftover width, which keeps the switch at the right edge.
        Text(title, Modifier.weight(1f).padding(horizontal = 16.dp), fontFamily = fontName)
        // checked is not changed here; the switch shows the new state only after the caller passes
        // it back.
        Switch(checked = checked, onCheckedChange = { onCheckedChange(it); onCheckedChanged(it) })
    }
}
