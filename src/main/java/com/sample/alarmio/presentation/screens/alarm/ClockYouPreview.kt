/*
 * Annotation that previews a composable in both light and dark themes.
 */
package com.sample.alarmio.presentation.screens.alarm

import androidx.compose.ui.tooling.preview.PreviewLightDark

@PreviewLightDark
annotation class ClockYouPreview
