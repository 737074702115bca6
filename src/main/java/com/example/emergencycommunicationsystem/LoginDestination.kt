/*
 * Shows the login screen and wires its three callbacks to navigation, storing the credentials
 * before returning to the previous entry when login succeeds.
 */
package com.example.emergencycommunicationsystem

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.emergencycommunicationsystem.navigation.Screen
import com.example.emergencycommunicationsystem.ui.screens.LoginScreen

internal class LoginDestination(
    private val navController: NavHostController,
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    override @Composable fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        LoginScreen(
            onLoginSuccess = { id, username, email, token ->
                AuthManager.saveLoginState(id, username, email, token)
                navController.popBackStack()
            },
            onSignUpClick = { navController.navigate(Screen.SignUp.route) },
            onNavigateBack = { navController.popBackStack() },
        )
    }
}
