/*
 * Shows the emergency contacts screen as a navigation destination, using the NavHostController for
 * its back action.
 */
package com.example.emergencycommunicationsystem

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.emergencycommunicationsystem.ui.screens.EmergencyContactsScreen

/**
 * Because it is itself the composable content function type, an instance can be registered
 * directly as a destination's content; invoke ignores both scope and entry.
 */
internal class EmergencyContactsDestination(
    private val navController: NavHostController,
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    override @Composable fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Back just removes this entry.
        EmergencyContactsScreen(onNavigateBack = { navController.popBackStack() })
    }
}
