/*
 * Holds prebuilt composable lambdas for the alarm settings sheet: a centered bold title, a narrow
 * primary-colored tab indicator, and medium-weight cancel and OK labels. Each lambda is created
 * once as an object field, so callers can pass the same instance instead of building a new one on
 * every recomposition.
 */
package com.sample.alarmio.presentation.screens.alarm.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.sample.alarmio.R
import com.sample.alarmio.navigation.fontName

/**
 * The opt-in covers the experimental Material 3 tab API used by the indicator below.
 */
@OptIn(ExperimentalMaterial3Api::class)
object ComposableSingletonsAlarmSettingsSheet {

    /**
     * The title fills the full width so that TextAlign.Center centers it across the sheet, not
     * just within the text's own bounds.
     */
    internal val titleText: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.alarm_settings),
            fontFamily = fontName,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth()
        )
    }

    /**
     * The indicator is fixed at 32 dp wide instead of spanning the whole tab.
     */
    internal val tabIndicator: @Composable () -> Unit = {
        TabRowDefaults.PrimaryIndicator(
            width = 32.0.dp,
            color = MaterialTheme.colorScheme.primary
        )
    }

    /**
     * The RowScope receiver lets this lambda serve as Row-based slot content, such as a button's
     * content.
     */
    internal val cancelText: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = android.R.string.cancel),
            fontFamily = fontName,
            fontWeight = FontWeight.Medium
        )
    }

    /**
     * Uses the platform's android.R string, so the label is localized without an app string
     * resource.
     */
    internal val okText: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = android.R.string.ok),
            fontFamily = fontName,
            fontWeight = FontWeight.Medium
        )
    }
}
