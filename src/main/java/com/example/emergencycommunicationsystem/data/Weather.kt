/*
 * One weather condition's label and icon code, listed inside responses.
 */
package com.example.emergencycommunicationsystem.data

data class Weather(
    val main: String,
    val icon: String
)
