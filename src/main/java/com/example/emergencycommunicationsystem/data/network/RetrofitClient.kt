/*
 * Builds Retrofit services with Gson conversion; auth and messaging share the messaging base URL,
 * while weather uses its own.
 */
package com.example.emergencycommunicationsystem.data.network

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// Each access builds its service from the base-URL setting (system property), else from ApiConstants.
object RetrofitClient {
    /**
     * reified T lets create receive the interface class without an explicit Class argument.
     */
    private inline fun <reified T> service(setting: String, default: String): T = Retrofit.Builder()
        .baseUrl(System.getProperty(setting) ?: default)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(T::class.java)

    val authService: AuthService get() = service("messaging.base.url", ApiConstants.MESSAGING_BASE_URL)
    val messagingService: MessagingService get() = service("messaging.base.url", ApiConstants.MESSAGING_BASE_URL)
    val weatherService: WeatherService get() = service("weather.base.url", ApiConstants.WEATHER_BASE_URL)
    /**
     * Unlike the URLs, the key has no ApiConstants fallback; it comes only from the
     * weather.api.key property.
     */
    val weatherApiKey: String get() = System.getProperty("weather.api.key", "")
}
