/*
 * Login form backed by a ViewModel: login validates input, sets Loading, then calls the auth
 * service and sets Success or Error. The screen collects that state flow. On Success it hands the
 * user id, name, email and token to onLoginSuccess and leaves storing and navigation to the
 * caller.
 */
package com.example.emergencycommunicationsystem.ui.screens

import androidx.compose.foundation.layout.*
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import com.example.emergencycommunicationsystem.data.models.LoginRequest
import com.example.emergencycommunicationsystem.data.network.RetrofitClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@Composable
fun LoginScreen(onLoginSuccess: (Int, String, String, String) -> Unit, onSignUpClick: () -> Unit, onNavigateBack: () -> Unit) {
    // viewModel() ties the instance to the current ViewModelStoreOwner, so its state survives
    // recomposition and configuration changes.
    val viewModel: LoginViewModel = viewModel()
    val state by viewModel.loginState.collectAsState()
    var email by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    // Keyed on state, so the callback runs once per new Success rather than on every
    // recomposition.
    LaunchedEffect(state) {
        (state as? LoginState.Success)?.let { onLoginSuccess(it.userId, it.username, it.email, it.token) }
    }
    Column(Modifier.padding(24.dp), Arrangement.spacedBy(8.dp)) {
        NavigationIconContent(onNavigateBack)()
        Text("Welcome Back")
        OutlinedTextField(email, { email = it }, label = { Text("Email") })
        OutlinedTextField(password, { password = it }, label = { Text("Password") }, visualTransformation = PasswordVisualTransformation())
        (state as? LoginState.Error)?.let { Text(it.message, color = MaterialTheme.colorScheme.error) }
        if (state == LoginState.Loading) CircularProgressIndicator()
        Button({ viewModel.login(email, password) }) { Text("Log In") }
        TextButton(onSignUpClick) { Text("Don't have an account? Sign Up") }
    }
}

class LoginViewModel : ViewModel() {
    val loginState = MutableStateFlow<LoginState>(LoginState.Idle)

    fun login(email: String, password: String) {
        // Blank fields fail fast without a network call.
        if (email.isBlank() || password.isBlank()) {
            loginState.value = LoginState.Error("Email and password are required")
            return
        }
        loginState.value = LoginState.Loading
        viewModelScope.launch {
            loginState.value = try {
                // Retrofit's body() is null for a non-2xx response, which falls to the generic
                // "Login failed" message.
                val body = RetrofitClient.authService.login(LoginRequest(email, password)).body()
                if (body?.success == true) LoginState.Success(body.message, body.userId, body.username, body.email, body.token)
                else LoginState.Error(body?.message ?: "Login failed")
            } catch (e: Exception) {
                // Network and parsing exceptions become an Error, using "Network error" when the
                // exception has no message.
                LoginState.Error(e.message ?: "Network error")
            }
        }
    }
}
