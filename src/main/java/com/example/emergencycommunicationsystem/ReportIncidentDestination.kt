/*
 * Shows the incident report screen with the current weather state and a back action that pops this
 * entry.
 */
package com.example.emergencycommunicationsystem

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.emergencycommunicationsystem.data.models.WeatherState
import com.example.emergencycommunicationsystem.ui.screens.ReportIncidentScreen

internal class ReportIncidentDestination(
    private val navController: NavHostController,
    private val weatherState: State<WeatherState>,
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    override @Composable fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Reading weatherState.value here lets new weather values recompose the screen, rather
        // than freezing the value from when the destination was built.
        ReportIncidentScreen(
            weatherData = weatherState.value,
            onNavigateBack = { navController.popBackStack() },
        )
    }
}
