/*
 * Renders a sign-up form and holds the view model that checks and submits it. SignUpScreen keeps
 * only the text of its four fields; it draws the SignUpState it is given and passes the field
 * values to onSignUp. SignUpViewModel.signUp checks the input, then calls the auth service in
 * viewModelScope. It publishes Idle, Error, Loading and Success states through signUpState.
 */
package com.example.emergencycommunicationsystem.ui.screens

import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.*
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.emergencycommunicationsystem.R
import com.example.emergencycommunicationsystem.data.models.SignUpRequest
import com.example.emergencycommunicationsystem.data.network.RetrofitClient
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

@Composable
fun SignUpScreen(
    uiState: SignUpState,
    onSignUp: (String, String, String, String) -> Unit,
    onLoginClick: () -> Unit,
    onBackClick: () -> Unit
) {
    val singletons = SignUpScreenSingletons
    // The four field states survive recomposition, and their order (name, email, password,
    // confirmation) must match labels and the onSignUp arguments.
    val fields = remember { List(4) { mutableStateOf("") } }
    val labels = listOf(singletons.fullNameLabel, singletons.emailLabel, singletons.passwordLabel, singletons.confirmPasswordLabel)
    Column(Modifier.verticalScroll(rememberScrollState()).padding(24.dp), Arrangement.spacedBy(8.dp)) {
        NavigationIconContent(onBackClick)()
        Image(painterResource(R.drawable.logo_emergency_com), null, Modifier.size(96.dp))
        // The stored lambda is a plain Function2, so asComposable casts it without an arity check
        // before calling it.
        singletons.title.asComposable<@Composable () -> Unit>()()
        // Index 0 and 1 (name, email) show plain text, and 2 and 3 are masked by
        // PasswordVisualTransformation.
        fields.forEachIndexed { index, field ->
            OutlinedTextField(
                field.value, { field.value = it }, Modifier.fillMaxWidth(), label = labels[index].asComposable(),
                visualTransformation = if (index < 2) VisualTransformation.None else PasswordVisualTransformation()
            )
        }
        if (uiState is SignUpState.Loading) CircularProgressIndicator()
        if (uiState is SignUpState.Error) Text(uiState.message, color = MaterialTheme.colorScheme.error)
        // The third argument disables the button while Loading, so a second request cannot start
        // while one is running.
        Button(
            { onSignUp(fields[0].value, fields[1].value, fields[2].value, fields[3].value) },
            Modifier.fillMaxWidth(), uiState !is SignUpState.Loading, content = singletons.signUpButton.asComposable()
        )
        TextButton(onLoginClick, content = singletons.loginLink.asComposable())
    }
}

class SignUpViewModel : ViewModel() {
    private val _signUpState = MutableStateFlow<SignUpState>(SignUpState.Idle)
    val signUpState: StateFlow<SignUpState> = _signUpState

    fun signUp(name: String, email: String, password: String, confirmPassword: String) {
        // The blank check runs first: an empty confirmation that also differs from the password
        // reports "All fields are required".
        val error = when {
            listOf(name, email, password, confirmPassword).any { it.isBlank() } -> "All fields are required"
            password != confirmPassword -> "Passwords do not match"
            else -> null
        }
        // Error or Loading is published before any network work, and an error returns without a
        // request.
        _signUpState.value = error?.let { SignUpState.Error(it) } ?: SignUpState.Loading
        if (error != null) return
        viewModelScope.launch {
            _signUpState.value = try {
                // Only name, email and password are sent. Retrofit's body() is null for a non-2xx
                // reply, which ends in "Sign up failed".
                val body = RetrofitClient.authService.signUp(SignUpRequest(name, email, password)).body()
                if (body?.success == true) SignUpState.Success(body.message) else SignUpState.Error(body?.message ?: "Sign up failed")
            } catch (e: Exception) {
                // Any thrown exception becomes an Error state, using "Network error" when it has
                // no message.
                SignUpState.Error(e.message ?: "Network error")
            }
        }
    }
}
