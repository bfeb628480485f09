/*
 * Draws a faded decorative backdrop: a tinted blob with a caller-supplied drawable centered on top
 * of it. The blob is drawn first, so the icon paints over it.
 */
package com.sample.alarmio.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.sample.alarmio.R

@Composable
fun BlobIconBox(icon: Int) {
    // The alpha applies to everything drawn in this Box, so both images share the 0.3 fade, and
    // center alignment stacks them on a common center.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .alpha(0.3f),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(R.drawable.blob),
            contentDescription = null,
            modifier = Modifier.size(350.dp),
            colorFilter = ColorFilter.tint(color = MaterialTheme.colorScheme.secondaryContainer)
        )

        // The icon must be a drawable resource id; at 250dp it leaves a 50dp blob margin on each
        // side, and its contrasting tint sets it apart from the blob.
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(250.dp),
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSecondaryContainer)
        )
    }
}
