/*
 * Declares sign-up and login as suspend Retrofit POST calls that send the request object as the
 * body and return the whole Response, so callers must check the status and body.
 */
package com.example.emergencycommunicationsystem.data.network

import com.example.emergencycommunicationsystem.data.models.LoginRequest
import com.example.emergencycommunicationsystem.data.models.LoginResponse
import com.example.emergencycommunicationsystem.data.models.SignUpRequest
import com.example.emergencycommunicationsystem.data.models.SignUpResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthService {
    /**
     * With no leading slash, this path resolves under the base URL's path.
     */
    @POST("signup.php")
    suspend fun signUp(@Body request: SignUpRequest): Response<SignUpResponse>

    @POST("login.php")
    suspend fun login(@Body request: LoginRequest): Response<LoginResponse>
}
