/*
 * Current-weather payload holding a place name, its readings and its conditions.
 */
package com.example.emergencycommunicationsystem.data

import com.example.emergencycommunicationsystem.data.models.Main

data class WeatherResponse(
    val main: Main,
    val weather: List<Weather>,
    val name: String
)
