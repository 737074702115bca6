/*
 * Persists one login session in the "auth" preferences file and mirrors its presence in a Compose
 * state, so screens reading isLoggedIn recompose on login and logout.
 */
package com.example.emergencycommunicationsystem

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.mutableStateOf

// Keeps the logged-in user in SharedPreferences, so the login survives a restart; init comes first.
object AuthManager {
    private lateinit var prefs: SharedPreferences
    val isLoggedIn = mutableStateOf(false)
    val userId get() = prefs.getInt("user_id", 0)
    val username get() = prefs.getString("username", null)
    val email get() = prefs.getString("email", null)

    fun init(context: Context) {
        prefs = context.getSharedPreferences("auth", Context.MODE_PRIVATE)
        // Only the token key decides the starting state; the user id falls back to 0, and the name
        // and email to null, when absent.
        isLoggedIn.value = prefs.contains("token")
    }

    fun saveLoginState(id: Int, username: String, email: String, token: String) {
        prefs.edit().putInt("user_id", id).putString("username", username).putString("email", email).putString("token", token).apply()
        isLoggedIn.value = true
    }

    fun logout() {
        prefs.edit().clear().apply()
        isLoggedIn.value = false
    }
}
