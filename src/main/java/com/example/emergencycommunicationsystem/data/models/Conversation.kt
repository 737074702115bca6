/*
 * Conversation record tied to an alert and a creator, with serialized names mapping snake_case
 * JSON keys onto camelCase properties.
 */
package com.example.emergencycommunicationsystem.data.models

import com.google.gson.annotations.SerializedName

data class Conversation(
    val id: Int,
    @SerializedName("alert_id")
    val alertId: Int,
    @SerializedName("created_by")
    val createdBy: Int,
    @SerializedName("created_at")
    val createdAt: String
)
