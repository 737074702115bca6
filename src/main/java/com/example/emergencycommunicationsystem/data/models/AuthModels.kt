/*
 * Gson bodies for sign-up and login; LoginResponse maps the JSON key user_id to userId and carries
 * the user fields and token that LoginViewModel puts in Success.
 */
package com.example.emergencycommunicationsystem.data.models

import com.google.gson.annotations.SerializedName

data class SignUpRequest(val name: String, val email: String, val password: String)

data class SignUpResponse(val success: Boolean, val message: String)

data class LoginRequest(val email: String, val password: String)

data class LoginResponse(
    val success: Boolean,
    val message: String,
    @SerializedName("user_id")
    val userId: Int,
    val username: String,
    val email: String,
    val token: String
)
