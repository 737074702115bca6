/*
 * Shows the alert list, fetched once on entry, and a per-alert chat for logged-in users. The chat
 * finds or creates the user's conversation, then polls every five seconds. Sends and polls both
 * append through fetchNewer, so a sent message appears without waiting for the next poll.
 */
package com.example.emergencycommunicationsystem.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.*
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.example.emergencycommunicationsystem.AuthManager
import com.example.emergencycommunicationsystem.R
import com.example.emergencycommunicationsystem.data.models.*
import com.example.emergencycommunicationsystem.data.network.RetrofitClient
import com.example.emergencycommunicationsystem.data.repository.MessagingRepository
import kotlinx.coroutines.*

@Composable
fun AlertsScreen(onAlertClick: (Alert) -> Unit) {
    var alerts by remember { mutableStateOf(emptyList<Alert>()) }
    var error by remember { mutableStateOf<String?>(null) }
    // Keyed on Unit, the fetch runs once per entry into composition; a failure leaves the list
    // empty and shows the exception message.
    LaunchedEffect(Unit) {
        try {
            alerts = RetrofitClient.messagingService.getAlerts()
        } catch (e: Exception) {
            error = e.message
        }
    }
    Page(R.string.alerts) {
        error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        for (alert in alerts) {
            Card(Modifier.fillMaxWidth().clickable { onAlertClick(alert) }) {
                Column(Modifier.padding(16.dp)) {
                    Text(alert.category, color = MaterialTheme.colorScheme.primary)
                    Text(alert.title)
                    Text(alert.content)
                    Text("${alert.timestamp} · ${alert.source}")
                }
            }
        }
    }
}

// The user's conversation about the alert (reused, else created); newer messages are polled while shown.
@Composable
fun AlertConversationScreen(alertId: Int, isLoggedIn: Boolean, onLogin: () -> Unit, onBack: () -> Unit) =
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        NavigationIconContent(onBack)()
        if (isLoggedIn) Conversation(alertId) else Button(onLogin) { Text("Log in to join this alert's conversation") }
    }

@Composable
private fun ColumnScope.Conversation(alertId: Int) {
    val repository = remember { MessagingRepository() }
    val userId = AuthManager.userId
    val scope = rememberCoroutineScope()
    val messages = remember { mutableStateListOf<Message>() }
    // 0 stands for no conversation yet; send ignores input until the effect stores a real id.
    var conversationId by remember { mutableStateOf(0) }
    var error by remember { mutableStateOf<String?>(null) }
    var text by remember { mutableStateOf("") }
    // Adds the messages after the last one shown; one fetched twice is shown once.
    suspend fun fetchNewer() {
        val newer = repository.fetchMessages(conversationId, messages.lastOrNull()?.id ?: 0)
        // The poll and a send can fetch the same range; with ids 1 to 4 held, both may receive 5,
        // and whichever appends second finds it present and skips it.
        messages += newer.filter { message -> messages.none { it.id == message.id } }
    }
    // Keyed on alertId: a new alert, or leaving the screen, cancels this polling, and a new key
    // restarts the lookup.
    LaunchedEffect(alertId) {
        try {
            // Reuses the first listed conversation this user created; only when none exists is one
            // created and its returned id used.
            conversationId = repository.listConversations(alertId).firstOrNull { it.createdBy == userId }?.id
                ?: repository.createConversation(alertId, userId)
            while (true) {
                fetchNewer()
                // Any failed lookup or fetch exits the loop through the catch, so polling stops
                // and the error stays shown.
                delay(5000)
            }
        } catch (e: Exception) {
            error = e.message
        }
    }
    // Blank text is ignored; a false result from sendMessage shows "Not sent" without refreshing.
    val send = { messageText: String ->
        if (messageText.isNotBlank() && conversationId != 0) scope.launch {
            try {
                if (repository.sendMessage(conversationId, userId, messageText)) fetchNewer() else error = "Not sent"
            } catch (e: Exception) {
                error = e.message
            }
        }
    }
    error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    LazyColumn(Modifier.weight(1f)) {
        // Items are keyed by message id, which the duplicate filter keeps unique.
        items(messages, { it.id }) {
            // The user's own messages on the right in the primary colour, everyone else's on the left.
            val sender = if (it.senderId == userId) Sender.USER else Sender.BOT
            Column(Modifier.fillMaxWidth(), horizontalAlignment = if (sender == Sender.USER) Alignment.End else Alignment.Start) {
                Text(it.senderName)
                Text(it.messageText, color = if (sender == Sender.USER) MaterialTheme.colorScheme.primary else Color.Unspecified)
            }
        }
    }
    Row {
        // Only the first chip's label is localized; both payloads are fixed English text sent as
        // the message.
        for (reply in listOf(QuickReply(stringResource(R.string.i_am_safe), "I am safe"), QuickReply("Need help", "I need help"))) {
            AssistChip({ send(reply.payload) }, { Text(reply.text) })
        }
    }
    Row {
        OutlinedTextField(text, { text = it }, Modifier.weight(1f))
        TextButton({ send(text); text = "" }) { Text("Send") }
    }
}
