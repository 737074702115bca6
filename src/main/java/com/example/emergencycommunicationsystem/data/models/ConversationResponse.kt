/*
 * Server reply with a success flag and a message; conversation may be null.
 */
package com.example.emergencycommunicationsystem.data.models

data class ConversationResponse(
    val success: Boolean,
    val message: String,
    val conversation: Conversation?
)
