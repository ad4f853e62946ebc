/*
 * Supplies the composable body for a navigation destination. It obtains a Hilt-scoped view model,
 * collects its state flow with lifecycle awareness, and hands the screen that state, an emitter
 * into the same flow and the view model's action. Back navigation pops one entry, while a
 * selection replaces the whole back stack with the chosen route.
 */
package com.example.weather.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.trifork.feature.geocoding.presentation.GeocodingViewModel
import com.trifork.feature.geocoding.presentation.components.GeocodingScreen
import com.trifork.feature.geocoding.presentation.mvi.GeoState

internal class GeocodingComposableLambda(
    private val navController: NavHostController,
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val vm: GeocodingViewModel = hiltViewModel()
        val state: GeoState by vm.state.collectAsStateWithLifecycle()
        // stateUpdater emits into the same flow collected above, so each accepted emission
        // recomposes this screen with the new state.
        GeocodingScreen(
            state = state,
            stateUpdater = vm.state::tryEmit,
            action = vm.action,
            onBack = { navController.navigateUp() },
            onSelect = { route ->
                // Clear the whole back stack so the selected route becomes the new root
                navController.navigate(route) {
                    popUpTo(navController.graph.id) { inclusive = true }
                }
            },
        )
    }
}
