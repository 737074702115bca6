/*
 * Shows the profile screen with the current login state and account details, and routes its
 * actions to other screens. Username and email are read from AuthManager only while logged in and
 * are passed as null otherwise. Logout clears the session and rebuilds the back stack around a
 * fresh profile entry.
 */
package com.example.emergencycommunicationsystem

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import com.example.emergencycommunicationsystem.navigation.Screen
import com.example.emergencycommunicationsystem.ui.screens.ProfileScreen

internal class ProfileDestination(
    private val navController: NavHostController,
    private val isLoggedIn: State<Boolean>,
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    override @Composable fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Reading the State value during composition makes this content recompose whenever the
        // login flag changes.
        val loggedIn = isLoggedIn.value
        val username = if (isLoggedIn.value) AuthManager.username else null
        val email = if (isLoggedIn.value) AuthManager.email else null
        ProfileScreen(
            isLoggedIn = loggedIn,
            username = username,
            email = email,
            onNavigateToLogin = { navController.navigate(Screen.Login.route) },
            onNavigateToSignUp = { navController.navigate(Screen.SignUp.route) },
            onLogout = {
                AuthManager.logout()
                navController.navigate(Screen.Profile.route) {
                    // Popping up to and including the start destination empties the back stack, so
                    // the new profile entry is the only one left and back cannot return to screens
                    // opened while logged in.
                    popUpTo(navController.graph.findStartDestination().id) { inclusive = true }
                    // Prevents a second profile entry from being stacked if profile is already on
                    // top.
                    launchSingleTop = true
                }
            },
            onNavigateToLanguageSettings = {
                navController.navigate(Screen.LanguageSettings.route)
            },
            onNavigateToPrivacy = { navController.navigate(Screen.PrivacyPolicy.route) },
            onNavigateToAbout = { navController.navigate(Screen.AboutApp.route) },
        )
    }
}
