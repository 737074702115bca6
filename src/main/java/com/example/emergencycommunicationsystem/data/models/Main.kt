/*
 * Temperature, feels-like value and humidity readings; feelsLike is read from the feels_like key.
 */
package com.example.emergencycommunicationsystem.data.models

import com.google.gson.annotations.SerializedName

data class Main(
    val temp: Double,
    @SerializedName("feels_like")
    val feelsLike: Double,
    val humidity: Int
)
