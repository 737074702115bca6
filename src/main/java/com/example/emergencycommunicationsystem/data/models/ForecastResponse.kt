/*
 * Forecast payload with a list of entries for one city.
 */
package com.example.emergencycommunicationsystem.data.models

data class ForecastResponse(
    val list: List<ForecastItem>,
    val city: City
)
