package com.example.emergencycommunicationsystem.ui.screens

/**
 * Represents the different states of the Sign-Up screen UI.
 */
sealed class SignUpState {
    /**
     * The default state, awaiting user input.
     */
    object Idle : SignUpState()
    /**
     * The state when the user has initiated the sign-up process and an operation is in progress.
     */
    object Loading : SignUpState()
    /**
     * The state when an error has occurred during the sign-up process.
     *
     * @property message The error message to display.
     */
    data class Error(val message:String) : SignUpState()
    /**
     * The state when the sign-up process was successful.
     *
     * @property message A success message to display.
     */
    data class Success(val message:String) : SignUpState()
}
