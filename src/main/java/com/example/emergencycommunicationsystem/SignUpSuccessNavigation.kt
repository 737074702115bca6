package com.example.emergencycommunicationsystem

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import com.example.emergencycommunicationsystem.navigation.Screen
import com.example.emergencycommunicationsystem.ui.screens.SignUpState

// Moves on to the profile once sign-up succeeded, dropping the sign-up screen from the back stack.
internal class SignUpSuccessNavigation(
    private val navController: NavHostController,
    private val state: State<SignUpState>,
) {
    suspend fun invoke() {
        // Any state other than Success does nothing, so this can be called on every state change.
        if (state.value is SignUpState.Success) {
            navController.navigate(Screen.Profile.route) {
                // Inclusive removes the SignUp entry itself, not just the screens above it.
                popUpTo(Screen.SignUp.route) { inclusive = true }
            }
        }
    }
}

// The effect SignUpRoute runs on each sign-up state: the navigation above, for that state.
internal suspend fun signUpStateEffect(navController: NavHostController, state: SignUpState) =
    SignUpSuccessNavigation(navController, mutableStateOf(state)).invoke()
