/*
 * Lists hotlines by category and can replace the list with a calling view that places no real
 * call. One remembered value drives it: the hotline being called, or null. AnimatedContent uses
 * that value as its target, and it is handed down so the content can set and clear it.
 */
package com.example.emergencycommunicationsystem.ui.screens

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.*
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.*
import androidx.compose.ui.unit.dp

/**
 * mapOf keeps insertion order, so categories appear as written here, each under its own sticky
 * header.
 */
private val hotlineGroups = mapOf(
    "National Emergency" to listOf(
        Hotline("Emergency Hotline 911", "911", "Police, fire and medical emergencies", Icons.Filled.Warning, Icons.Filled.Call),
    ),
    "Health and Rescue" to listOf(
        Hotline("Philippine Red Cross", "143", "Ambulance and disaster relief", Icons.Filled.Favorite, Icons.Filled.Phone),
        Hotline("DOH Health Hotline", "1555", "Health emergencies and advice", Icons.Filled.Favorite, Icons.Filled.Phone),
    ),
)

@Composable
fun EmergencyContactsScreen(onNavigateBack: () -> Unit) {
    val activeCall = remember { mutableStateOf<Hotline?>(null) }
    AnimatedContent(activeCall.value, label = "call") { EmergencyContactsAnimatedContent(this, it, hotlineGroups, onNavigateBack, activeCall) }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HotlineList(hotlineGroups: Map<String, List<Hotline>>, onItemClick: (Hotline) -> Unit, onBackPressed: () -> Unit) = Column {
    TopAppBar({ Text("Emergency Hotlines") }, navigationIcon = { HotlineListBackButton(onBackPressed) })
    LazyColumn {
        for ((category, hotlines) in hotlineGroups) {
            // Each header stays pinned while its group's items scroll under it.
            stickyHeader { HotlineListStickyHeader(category) }
            // The key lambda reads each hotline's number, so the number is its item identity in
            // the lazy list.
            items(hotlines.size, HotlineListKeyOf({ (it as Hotline).number }, hotlines), HotlineListContentTypeOf(HotlineListNoContentType, hotlines)) {
                HotlineListItem(it, hotlines, onItemClick)
            }
        }
    }
}

@Composable
fun HotlineCard(hotline: Hotline, onItemClick: (Hotline) -> Unit) = Card(Modifier.fillMaxWidth().padding(16.dp, 4.dp).clickable { onItemClick(hotline) }) {
    Row(Modifier.padding(16.dp), Arrangement.spacedBy(16.dp), Alignment.CenterVertically) {
        Icon(hotline.listIcon, null)
        Column {
            Text(hotline.name)
            Text(hotline.number)
            Text(hotline.description)
        }
    }
}

@Composable
fun ListHeader(category: String) = Text(category, Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.secondaryContainer).padding(16.dp, 8.dp))

// No call is placed: the screen shows who is being called until the call is ended.
@Composable
fun SimulatedCallInterface(hotline: Hotline, onCallEnded: () -> Unit) =
    Column(Modifier.fillMaxSize(), Arrangement.spacedBy(16.dp, Alignment.CenterVertically), Alignment.CenterHorizontally) {
        // The call view uses buttonIcon, while list cards use listIcon.
        Icon(hotline.buttonIcon, null, Modifier.size(64.dp))
        Text("Calling…")
        Text(hotline.name, style = MaterialTheme.typography.headlineSmall)
        Text(hotline.number)
        Button(onCallEnded, colors = ButtonDefaults.buttonColors(MaterialTheme.colorScheme.error)) { Text("End Call") }
    }
