/*
 * Snapshot behind the home weather card: optional location, fetched weather, loading flag and
 * error message.
 */
package com.example.emergencycommunicationsystem.data.models

import android.location.Location
import com.example.emergencycommunicationsystem.data.WeatherResponse

data class WeatherState(
    val location: Location? = null,
    val weather: WeatherResponse? = null,
    val isLoading: Boolean = false,
    val error: String? = null
)
