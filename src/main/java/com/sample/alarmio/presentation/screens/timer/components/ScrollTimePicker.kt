/*
 * Draws a vertical number wheel that looks endless: a pager of maxValue * 200 pages starts near
 * the middle, each page shows its index modulo maxValue plus offset, and the row below the current
 * page is highlighted and reported.
 */
package com.sample.alarmio.presentation.screens.timer.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sample.alarmio.navigation.fontName

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ScrollTimePicker(
    value: Int,
    onValueChanged: (Int) -> Unit,
    maxValue: Int,
    offset: Int = 0,
) {
    val primaryColor = MaterialTheme.colorScheme.primary
    val secondaryColor = primaryColor.copy(alpha = .3f)

    // With maxValue 60, value 0 and offset 0 this is page 5999, a hundred cycles in, so the next
    // page, 6000, shows 00.
    val initialPage = maxValue * 100 + value - 1 - offset
    val pagerState = rememberPagerState(
        pageCount = { maxValue * 200 },
        initialPage = initialPage
    )

    // Update the value when the page changes
    val currentPage = pagerState.currentPage
    // Also runs on first composition, so the starting value is reported; page 5999 gives (5999 +
    // 1) % 60 = 0.
    LaunchedEffect(currentPage) {
        onValueChanged((currentPage + 1 + offset) % maxValue)
    }

    // Three 64 dp rows plus two 16 dp gaps fill the 224 dp height, putting currentPage + 1 in the
    // middle; a fling moves at most 60 pages.
    VerticalPager(
        state = pagerState,
        flingBehavior = PagerDefaults.flingBehavior(
            state = pagerState,
            pagerSnapDistance = PagerSnapDistance.atMost(60)
        ),
        pageSpacing = 16.dp,
        pageSize = PageSize.Fixed(64.dp),
        modifier = Modifier.height(224.dp)
    ) { page ->
        val item = (page % maxValue + offset).let { String.format("%02d", it) }

        // Rows other than that middle one use the primary colour at 30% alpha.
        Text(
            text = item,
            color = if (page == currentPage + 1) primaryColor else secondaryColor,
            fontWeight = FontWeight.Bold,
            fontFamily = fontName,
            style = MaterialTheme.typography.displayMedium,
        )
    }
}

@Preview
@Composable
private fun DefaultPreview() {
    ScrollTimePicker(
        value = 0,
        onValueChanged = {},
        maxValue = 60
    )
}
