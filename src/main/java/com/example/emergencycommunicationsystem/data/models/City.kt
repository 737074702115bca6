/*
 * Place name and country attached to a forecast response.
 */
package com.example.emergencycommunicationsystem.data.models

data class City(
    val name: String,
    val country: String
)
