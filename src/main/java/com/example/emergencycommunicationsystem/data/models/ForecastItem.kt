/*
 * One forecast entry with a time value, readings and conditions.
 */
package com.example.emergencycommunicationsystem.data.models

import com.example.emergencycommunicationsystem.data.Weather

data class ForecastItem(
    val dt: Long,
    val main: Main,
    val weather: List<Weather>
)
