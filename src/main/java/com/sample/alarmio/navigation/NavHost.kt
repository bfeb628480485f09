/*
 * Builds the navigation graph with a home destination, which is the start route, and a settings
 * destination, with enter and exit animations turned off. AppNavHost obtains the alarm, timer,
 * stopwatch and clock view models once, outside NavHost, and passes them down. The home tabs
 * therefore share these instances, and settings shares the timer one, across navigation.
 */
package com.sample.alarmio.navigation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

import com.sample.alarmio.presentation.screens.alarm.model.AlarmModel
import com.sample.alarmio.presentation.screens.clock.model.ClockModel
import com.sample.alarmio.presentation.screens.settings.SettingsScreen
import com.sample.alarmio.presentation.screens.settings.model.SettingsModel
import com.sample.alarmio.presentation.screens.stopwatch.model.StopwatchModel
import com.sample.alarmio.presentation.screens.timer.model.TimerModel

@Composable
fun AppNavHost(
    navController: NavHostController,
    onNavigateLang: () -> Unit,
    settingsModel: SettingsModel,
    initialTab: HomeRoutes,
    modifier: Modifier = Modifier,
) {
    // These view models are created here rather than inside a composable destination. That scopes
    // them to the caller's ViewModelStoreOwner instead of a back-stack entry, so they survive
    // moving between home and settings.
    val alarmModel: AlarmModel = viewModel()
    val timerModel: TimerModel = viewModel()
    val stopwatchModel: StopwatchModel = viewModel()
    // ClockModel is built through its own factory, unlike the default construction used for the
    // other three.
    val clockModel: ClockModel = viewModel(factory = ClockModel.factory)
    // Transitions are set to None both for the whole graph and for each destination.
    NavHost(
        navController = navController,
        startDestination = NavRoutes.Home.route,
        modifier = modifier,
        enterTransition = { EnterTransition.None },
        exitTransition  = { ExitTransition.None  },
    ) {
        composable(
            route           = NavRoutes.Home.route,
            enterTransition = { EnterTransition.None },
            exitTransition  = { ExitTransition.None  },
        ) {
            // The settings callback hands its argument straight to navigate, so the caller must
            // supply a valid route string.
            HomeNavContainer(
                onNavigateToSettings = { navController.navigate(it) },
                onNavigateLang = onNavigateLang,
                initialTab           = initialTab,
                clockModel           = clockModel,
                timerModel           = timerModel,
                stopwatchModel       = stopwatchModel,
                alarmModel           = alarmModel,
            )
        }
        composable(
            route           = NavRoutes.Settings.route,
            enterTransition = { EnterTransition.None },
            exitTransition  = { ExitTransition.None  },
        ) {
            // Settings receives the caller-supplied settingsModel plus the same timerModel
            // instance that the home tabs use.
            SettingsScreen(
                onClickBack   = {},
                settingsModel = settingsModel,
                timerModel    = timerModel,
                navController = navController
            )
        }
    }
}
