/*
 * Hosts the home tabs: a bottom bar built from the HomeRoutes entries above a HomeNavHost, both
 * driven by one inner nav controller. The current back stack entry decides which item is selected,
 * so the highlight also follows Back. The four screen models are passed down unchanged, and
 * requests for settings or language leave through the callbacks.
 */
package com.sample.alarmio.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.sample.alarmio.presentation.screens.alarm.model.AlarmModel
import com.sample.alarmio.presentation.screens.clock.model.ClockModel
import com.sample.alarmio.presentation.screens.stopwatch.model.StopwatchModel
import com.sample.alarmio.presentation.screens.timer.model.TimerModel

/**
 * The four tabs over a bottom navigation bar. The tabs have their own nav controller, so Settings
 * (on the outer one) returns to the tab that was open.
 */
@Composable
fun HomeNavContainer(
    onNavigateToSettings: (String) -> Unit,
    onNavigateLang: () -> Unit,
    initialTab: HomeRoutes,
    clockModel: ClockModel,
    timerModel: TimerModel,
    stopwatchModel: StopwatchModel,
    alarmModel: AlarmModel,
) {
    // Remembered for this container, so it is separate from any outer controller and survives
    // recomposition.
    val navController = rememberNavController()
    val current by navController.currentBackStackEntryAsState()

    Scaffold(
        contentWindowInsets = WindowInsets(0),
        bottomBar = {
            NavigationBar {
                // Items appear in the declaration order of HomeRoutes.
                HomeRoutes.entries.forEach { tab ->
                    NavigationBarItem(
                        selected = current?.destination?.route == tab.route,
                        onClick = {
                            navController.navigate(tab.route) {
                                // Popping to the start tab keeps the stack one tab deep and saves
                                // the state of the tab being left. For example, with Alarm as
                                // start, tapping Timer and then Clock leaves Alarm and Clock, so
                                // Back returns to Alarm.
                                popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                                // Tapping the tab already shown does not push a second copy.
                                launchSingleTop = true
                                // Restores the state saved when this tab was last left, such as
                                // its scroll position.
                                restoreState = true
                            }
                        },
                        icon = {
                            Icon(painterResource(tab.icon), null, Modifier.size(24.dp), tint = Color.Unspecified)
                        },
                        label = { Text(stringResource(tab.label), fontFamily = fontName) }
                    )
                }
            }
        }
    ) { padding ->
        Box(Modifier.padding(padding)) {
            HomeNavHost(
                navController = navController,
                onNavigate = onNavigateToSettings,
                onNavigateLang = onNavigateLang,
                startDestination = initialTab,
                clockModel = clockModel,
                alarmModel = alarmModel,
                timerModel = timerModel,
                stopwatchModel = stopwatchModel,
            )
        }
    }
}
