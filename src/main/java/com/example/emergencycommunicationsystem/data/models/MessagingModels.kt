/*
 * Gson bodies for the messaging and report endpoints; IncidentReport's coordinates and image are
 * null when the reporter has no location or attachment.
 */
package com.example.emergencycommunicationsystem.data.models

data class ApiResponse(val success: Boolean, val message: String?)

data class MessagesResponse(val success: Boolean, val messages: List<Message>, val error: String?)

data class IncidentReport(
    val name: String,
    val type: String,
    val urgency: String,
    val details: String,
    val latitude: Double?,
    val longitude: Double?,
    val image: String?
)
