/*
 * Navigation destination for sign-up that renders SignUpScreen from the view model's signUpState,
 * passes the four form fields to viewModel.signUp, and navigates to the login route or pops back
 * from the screen's links. Each new state is also handed, with the NavHostController, to
 * signUpStateEffect.
 */
package com.example.emergencycommunicationsystem

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.example.emergencycommunicationsystem.navigation.Screen
import com.example.emergencycommunicationsystem.ui.screens.SignUpScreen
import com.example.emergencycommunicationsystem.ui.screens.SignUpViewModel

class SignUpRoute(private val navController: NavHostController) {

    @Composable
    operator fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
        // With no key, viewModel() returns the instance scoped to the current ViewModelStoreOwner,
        // which inside a NavHost is this back stack entry, so state outlives recomposition.
        val viewModel: SignUpViewModel = viewModel()
        val signUpState by viewModel.signUpState.collectAsState()

        // Reacts to every change of the sign-up state
        LaunchedEffect(signUpState) {
            // Keyed on signUpState, this effect cancels any running call and restarts when the
            // state changes to an unequal value.
            signUpStateEffect(navController, signUpState)
        }

        SignUpScreen(
            uiState = signUpState,
            onSignUp = { name, email, pass, confirm ->
                viewModel.signUp(name, email, pass, confirm)
            },
            onLoginClick = { navController.navigate(Screen.Login.route) },
            onBackClick = { navController.popBackStack() }
        )
    }
}
