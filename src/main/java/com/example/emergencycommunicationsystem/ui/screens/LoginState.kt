/*
 * Closed set of login states: idle, loading, success with user details and a token, or an error
 * message.
 */
package com.example.emergencycommunicationsystem.ui.screens

sealed class LoginState {
    object Idle : LoginState()
    object Loading : LoginState()
    data class Success(val message: String, val userId: Int, val username: String, val email: String, val token: String) : LoginState()
    data class Error(val message: String) : LoginState()
}
