/*
 * Shared font family in which Normal, Medium and Bold each use their own font resource.
 */
package com.sample.alarmio.navigation

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.sample.alarmio.R

val fontName = FontFamily(
    Font(R.font.regular, FontWeight.Normal),
    Font(R.font.medium, FontWeight.Medium),
    Font(R.font.bold, FontWeight.Bold),
)
