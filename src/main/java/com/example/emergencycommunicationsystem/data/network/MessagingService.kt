/*
 * Retrofit interfaces whose suspend functions each map to one HTTP endpoint under the base URL
 * RetrofitClient gives; Gson converts bodies and results.
 */
package com.example.emergencycommunicationsystem.data.network

import com.example.emergencycommunicationsystem.data.WeatherResponse
import com.example.emergencycommunicationsystem.data.models.*
import com.example.emergencycommunicationsystem.network.*
import retrofit2.http.*

interface MessagingService {
    @GET("get_alerts.php")
    suspend fun getAlerts(): List<Alert>

    @POST("create_conversation.php")
    suspend fun createConversation(@Body request: CreateConversationRequest): ConversationResponse

    @GET("list_conversations.php")
    suspend fun listConversations(@Query("alert_id") alertId: Int): List<Conversation>

    @POST("send_message.php")
    suspend fun sendMessage(@Body request: SendMessageRequest): ApiResponse

    // lastMessageId is the newest id the caller already holds; the conversation screen sends 0
    // when it holds no messages.
    @GET("fetch_messages.php")
    suspend fun fetchMessages(@Query("conversation_id") conversationId: Int, @Query("last_message_id") lastMessageId: Int): MessagesResponse

    @POST("submit_report.php")
    suspend fun submitReport(@Body report: IncidentReport): ApiResponse
}

interface WeatherService {
    /**
     * units defaults to metric, giving the Celsius values HomeScreen labels with °C.
     */
    @GET("weather")
    suspend fun getCurrentWeather(
        @Query("lat") lat: Double,
        @Query("lon") lon: Double,
        @Query("appid") apiKey: String,
        @Query("units") units: String = "metric"
    ): WeatherResponse
}
