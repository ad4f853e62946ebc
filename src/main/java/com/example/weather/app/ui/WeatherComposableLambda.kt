/*
 * Supplies the composable body for a navigation destination. It obtains a Hilt-scoped view model,
 * collects its state flow with lifecycle awareness, and passes the screen that state, an emitter
 * into the same flow and the view model's action.
 */
package com.example.weather.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.trifork.feature.weather.presentation.WeatherViewModel
import com.trifork.feature.weather.presentation.components.WeatherScreen
import com.trifork.feature.weather.presentation.mvi.WeatherState

internal class WeatherComposableLambda(
    private val navController: NavHostController,
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val vm: WeatherViewModel = hiltViewModel()
        val state: WeatherState by vm.state.collectAsStateWithLifecycle()
        // onNavigate pushes the route on top of the existing back stack without popping anything,
        // so navigating up from that route returns here.
        WeatherScreen(
            state = state,
            stateUpdater = vm.state::tryEmit,
            action = vm.action,
            onNavigate = { route -> navController.navigate(route) },
        )
    }
}
