/*
 * Chat message within a conversation, linked to it and to its sender by ids.
 */
package com.example.emergencycommunicationsystem.data.models

import com.google.gson.annotations.SerializedName

data class Message(
    @SerializedName("id")
    val id: Int,
    @SerializedName("conversation_id")
    val conversationId: Int,
    @SerializedName("sender_id")
    val senderId: Int,
    @SerializedName("senderName")
    val senderName: String,
    @SerializedName("messageText")
    val messageText: String,
    @SerializedName("sent_at")
    val sentAt: String
)
