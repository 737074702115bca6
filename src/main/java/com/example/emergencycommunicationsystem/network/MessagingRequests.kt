/*
 * Bodies for creating a conversation and sending a message; SerializedName sets the snake_case
 * JSON keys, e.g. conversationId goes out as conversation_id.
 */
package com.example.emergencycommunicationsystem.network

import com.google.gson.annotations.SerializedName

data class CreateConversationRequest(@SerializedName("alert_id") val alertId: Int, @SerializedName("user_id") val userId: Int)

data class SendMessageRequest(
    @SerializedName("conversation_id")
    val conversationId: Int,
    @SerializedName("sender_id")
    val senderId: Int,
    @SerializedName("message_text")
    val messageText: String
)
