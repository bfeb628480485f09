/*
 * Wraps a Material 3 scaffold for each tab: a top app bar whose action row ends with fixed
 * language and settings icons, and a floating slot. Every slot except content defaults to empty,
 * so callers pass only the ones they need.
 */
package com.sample.alarmio.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Language
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.sample.alarmio.R
import com.sample.alarmio.presentation.components.ClickableIcon

/**
 * A tab's scaffold: title, the screen's actions, then language and settings. The action slot and
 * the floating slot each take the names their callers use.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBarScaffold(
    title: String,
    onClickSettings: () -> Unit,
    onClickLanguage: () -> Unit,
    topBarActions: @Composable RowScope.() -> Unit = {},
    topBarContent: @Composable RowScope.() -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    bottomBarActions: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    // The three action slots render in parameter order inside one RowScope, so screen actions
    // always sit to the left of the language and settings icons. bottomBarActions and
    // floatingActionButton both go into the floating slot, in that order and with no layout
    // wrapping them. content receives the scaffold's inner padding, so it can keep clear of the
    // top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title, fontFamily = fontName, fontWeight = FontWeight.Medium) },
                actions = {
                    topBarActions()
                    topBarContent()
                    actions()
                    ClickableIcon(
                        imageVector = Icons.Rounded.Language,
                        contentDescription = stringResource(R.string.menu_app_language),
                        onClick = onClickLanguage
                    )
                    ClickableIcon(
                        imageVector = Icons.Rounded.Settings,
                        contentDescription = stringResource(R.string.settings),
                        onClick = onClickSettings
                    )
                }
            )
        },
        floatingActionButton = {
            bottomBarActions()
            floatingActionButton()
        },
        content = content
    )
}
