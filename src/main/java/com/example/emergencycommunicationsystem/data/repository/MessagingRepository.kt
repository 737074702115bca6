package com.example.emergencycommunicationsystem.data.repository

import com.example.emergencycommunicationsystem.data.models.Conversation
import com.example.emergencycommunicationsystem.data.models.Message
import com.example.emergencycommunicationsystem.data.network.RetrofitClient
import com.example.emergencycommunicationsystem.network.CreateConversationRequest
import com.example.emergencycommunicationsystem.network.SendMessageRequest

class MessagingRepository {

    private val apiService = RetrofitClient.messagingService

    /**
     * Creates a new conversation tied to a specific emergency alert.
     * Returns the conversation ID (Int).
     */
    suspend fun createConversation(alertId: Int, userId: Int): Int {
        val request = CreateConversationRequest(alertId, userId)
        val response = apiService.createConversation(request)
        return response.conversation?.id ?: 0
    }

    /**
     * Sends a message to a specific conversation.
     * Returns true if the message was sent successfully.
     */
    suspend fun sendMessage(conversationId: Int, senderId: Int, messageText: String): Boolean {
        val request = SendMessageRequest(conversationId, senderId, messageText)
        val response = apiService.sendMessage(request)
        return response.success
    }

    /**
     * Fetches messages for a given conversation.
     * Throws if the API reports a failure.
     */
    suspend fun fetchMessages(conversationId: Int, lastMessageId: Int = 0): List<Message> {
        val response = apiService.fetchMessages(conversationId, lastMessageId)
        if (!response.success) {
            throw Exception(response.error ?: "API returned an error while fetching messages.")
        }
        return response.messages
    }

    /**
     * Lists all conversations for a given alert ID.
     */
    suspend fun listConversations(alertId: Int): List<Conversation> {
        return apiService.listConversations(alertId)
    }
}
