/*
 * Loads weather in two steps through one Compose state: first the last known location, then the
 * API result or its error. load rechecks permission itself, so callers may run it whether or not
 * the request was granted.
 */
package com.example.emergencycommunicationsystem.data.repository

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.compose.runtime.mutableStateOf
import com.example.emergencycommunicationsystem.data.models.WeatherState
import com.example.emergencycommunicationsystem.data.network.RetrofitClient

// Holds the device's last known location (GPS, then network) and the weather there.
class WeatherRepository(private val context: Context) {
    /**
     * Starts as loading so the home card shows a spinner before load runs.
     */
    val weatherState = mutableStateOf(WeatherState(isLoading = true))

    val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /**
     * Either fine or coarse permission counts.
     */
    fun hasLocationPermission() = permissions.any { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }

    @SuppressLint("MissingPermission")
    suspend fun load() {
        val manager = context.applicationContext.getSystemService(LocationManager::class.java)!!
        val location = if (!hasLocationPermission()) null
        else manager.getLastKnownLocation(LocationManager.GPS_PROVIDER) ?: manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        // No location sets isLoading to false, which HomeScreen shows as lost GPS; otherwise the
        // spinner stays until the fetch ends.
        weatherState.value = WeatherState(location, isLoading = location != null)
        if (location != null) weatherState.value = try {
            WeatherState(location, RetrofitClient.weatherService.getCurrentWeather(location.latitude, location.longitude, RetrofitClient.weatherApiKey))
        } catch (e: Exception) {
            WeatherState(location, error = e.message)
        }
    }
}
