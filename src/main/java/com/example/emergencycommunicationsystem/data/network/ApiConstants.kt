package com.example.emergencycommunicationsystem.data.network

// --- Global API constants ---
object ApiConstants {
    // OpenWeatherMap base URL. Note: trailing slash is important for Retrofit.
    const val WEATHER_BASE_URL = "https://api.openweathermap.org/data/2.5/"

    // Messaging API / PHP scripts base URL
    const val MESSAGING_BASE_URL = "https://192.168.1.2/PHP/API/"
}
