/*
 * Builds the navigation graph for the four home tabs (alarm, clock, timer, stopwatch) on the
 * caller's controller, starting at the given HomeRoutes entry. The screen models come in as
 * parameters rather than being created per destination, so whatever instances the caller holds are
 * reused each time a tab is shown. Settings clicks from every screen go to onNavigate with the
 * settings route, and language clicks go to onNavigateLang, leaving navigation outside this graph
 * to the caller.
 */
package com.sample.alarmio.navigation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.sample.alarmio.presentation.screens.alarm.AlarmScreen
import com.sample.alarmio.presentation.screens.alarm.model.AlarmModel
import com.sample.alarmio.presentation.screens.clock.ClockScreen
import com.sample.alarmio.presentation.screens.clock.model.ClockModel
import com.sample.alarmio.presentation.screens.stopwatch.StopwatchScreen
import com.sample.alarmio.presentation.screens.stopwatch.model.StopwatchModel
import com.sample.alarmio.presentation.screens.timer.TimerScreen
import com.sample.alarmio.presentation.screens.timer.model.TimerModel

/**
 * startDestination.route must match one of the four routes registered below, or the graph has no
 * start destination to show.
 */
@Composable
fun HomeNavHost(
    navController: NavHostController,
    onNavigate:(String)->Unit,
    onNavigateLang: () -> Unit,
    startDestination: HomeRoutes,
    clockModel: ClockModel,
    alarmModel: AlarmModel,
    timerModel: TimerModel,
    stopwatchModel: StopwatchModel,
) {
    // Transitions are disabled at host level and again on each destination; the per-destination
    // values override the host defaults, so switching tabs swaps content with no animation.
    NavHost(
        navController = navController,
        startDestination = startDestination.route,
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None },
    ) {
        // Alarm tab: it receives only the alarm model plus the two outward callbacks.
        composable(
            route = HomeRoutes.Alarm.route,
            enterTransition = { EnterTransition.None },
            exitTransition = { ExitTransition.None },
        ) {
            AlarmScreen(
                onClickSettings = { onNavigate(NavRoutes.Settings.route) },
                onClickLanguage = onNavigateLang,
                alarmModel = alarmModel,
            )
        }

        composable(
            route = HomeRoutes.Clock.route,
            enterTransition = { EnterTransition.None },
            exitTransition = { ExitTransition.None },
        ) {
            // The clock screen also gets alarmModel, so it shares the same instance the alarm tab
            // uses.
            ClockScreen(
                onClickSettings = { onNavigate(NavRoutes.Settings.route) },
                onClickLanguage = onNavigateLang,
                clockModel = clockModel,
                alarmModel = alarmModel,
            )
        }

        composable(
            route = HomeRoutes.Timer.route,
            enterTransition = { EnterTransition.None },
            exitTransition = { ExitTransition.None },
        ) {
            // The timer screen receives only its own model plus the two callbacks.
            TimerScreen(
                onClickSettings = { onNavigate(NavRoutes.Settings.route) },
                onClickLanguage = onNavigateLang,
                timerModel = timerModel,
            )
        }

        composable(
            route = HomeRoutes.Stopwatch.route,
            enterTransition = { EnterTransition.None },
            exitTransition = { ExitTransition.None },
        ) {
            // The stopwatch screen receives only its own model plus the two callbacks.
            StopwatchScreen(
                onClickSettings = { onNavigate(NavRoutes.Settings.route) },
                onClickLanguage = onNavigateLang,
                stopwatchModel = stopwatchModel,
            )
        }
    }
}
