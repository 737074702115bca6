package com.example.emergencycommunicationsystem.data

/**
 * weather is a list, so it may hold several conditions or none.
 */
data class WeatherResponse(
    val main: Main,
    val weather: List<Weather>,
    val name: String
)
