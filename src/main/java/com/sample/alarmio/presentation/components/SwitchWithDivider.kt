/*
 * A settings row split into a tappable text area and a separate switch. Each alias parameter
 * defaults to its counterpart, so passing either name has the same effect. If a caller passes
 * both, the alias (label, supporting, checked, onOpenDialog, onClearValue) wins, because only its
 * value is used below.
 */
package com.sample.alarmio.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.sample.alarmio.navigation.fontName

/**
 * A clickable text part (title and subtitle), a divider and a switch. The two caller families
 * name the parameters differently (title/label, subtitle/supporting, switchChecked/checked,
 * onSubtitleClick/onOpenDialog, onSwitchCheckedListener/onClearValue); each takes either name.
 */
@Composable
fun SwitchWithDivider(
    icon: ImageVector,
    title: String = "",
    subtitle: String = "",
    switchChecked: Boolean = false,
    onSubtitleClick: () -> Unit = {},
    onSwitchCheckedListener: (Boolean) -> Unit = {},
    label: String = title,
    supporting: String = subtitle,
    checked: Boolean = switchChecked,
    onOpenDialog: () -> Unit = onSubtitleClick,
    onClearValue: (Boolean) -> Unit = onSwitchCheckedListener,
) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only this inner row is clickable, so tapping the switch or the divider never calls
        // onOpenDialog.
        Row(
            Modifier.weight(1f).clickable(onClick = onOpenDialog).padding(vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(icon, contentDescription = null)
            Column(Modifier.padding(horizontal = 16.dp)) {
                // Both texts are always drawn, so an empty title still takes up a line.
                Text(label, fontFamily = fontName)
                Text(
                    supporting,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontFamily = fontName
                )
            }
        }
        // The height is fixed at 32 dp instead of following the text area.
        VerticalDivider(Modifier.height(32.dp).padding(horizontal = 8.dp))
        // The switch shows checked only; a toggle just calls onClearValue with the new value, and
        // the caller must pass it back.
        Switch(checked = checked, onCheckedChange = onClearValue)
    }
}
