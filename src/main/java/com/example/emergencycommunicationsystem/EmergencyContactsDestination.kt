package com.example.emergencycommunicationsystem

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.emergencycommunicationsystem.ui.screens.EmergencyContactsScreen

internal class EmergencyContactsDestination(
    private val navController: NavHostController,
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    override @Composable fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Typed as () -> Unit so the Boolean from popBackStack is discarded. Back just removes
        // this entry.
        val onBack: () -> Unit = { navController.popBackStack() }
        EmergencyContactsScreen(onNavigateBack = onBack)
    }
}
