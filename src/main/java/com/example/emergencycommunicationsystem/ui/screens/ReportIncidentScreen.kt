/*
 * Collects an incident report and posts it to the messaging service. Field values live in
 * remembered states handed to the item composables. submit validates them, reads any attached
 * image as Base64 and takes coordinates from the weather state's location. On success it toasts
 * the server's message and goes back; otherwise it shows the error under the form.
 */
package com.example.emergencycommunicationsystem.ui.screens

import android.net.Uri
import android.util.Base64
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts.GetContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.*
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.*
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.example.emergencycommunicationsystem.R
import com.example.emergencycommunicationsystem.data.models.*
import com.example.emergencycommunicationsystem.data.network.RetrofitClient
import kotlinx.coroutines.*

private val incidentTypes = mapOf("Fire" to Icons.Filled.Warning, "Medical" to Icons.Filled.Favorite, "Crime" to Icons.Filled.Lock)
private val urgencyLevels = listOf("Low", "Medium", "High")

@Composable
fun ReportIncidentScreen(weatherData: WeatherState, onNavigateBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val name = remember { mutableStateOf("") }
    val type = remember { mutableStateOf("") }
    // Starts at Medium, urgencyLevels[1].
    val urgency = remember { mutableStateOf(urgencyLevels[1]) }
    val details = remember { mutableStateOf("") }
    val imageUri = remember { mutableStateOf<Uri?>(null) }
    var error by remember { mutableStateOf<String?>(null) }
    // A cancelled pick delivers null, clearing any earlier image.
    val imagePicker = rememberLauncherForActivityResult(GetContent()) { imageUri.value = it }
    // Nothing is sent without a type and details; a blank name is sent as "Anonymous".
    val submit = {
        if (type.value.isEmpty() || details.value.isBlank()) error = "Choose an incident type and describe what happened."
        else scope.launch(Dispatchers.Main) {
            // Launched on the main dispatcher, so the Toast and state updates run directly; the
            // image is read fully into memory, and a stream that cannot open sends no image.
            val image = imageUri.value?.let { context.contentResolver.openInputStream(it)?.readBytes() }
            // Coordinates are null without a location, and the report is still sent; NO_WRAP keeps
            // line breaks out of the Base64 string.
            val report = IncidentReport(name.value.ifBlank { "Anonymous" }, type.value, urgency.value, details.value,
                weatherData.location?.latitude, weatherData.location?.longitude, image?.let { Base64.encodeToString(it, Base64.NO_WRAP) })
            try {
                val response = RetrofitClient.messagingService.submitReport(report)
                if (response.success) {
                    Toast.makeText(context, response.message, Toast.LENGTH_LONG).show()
                    onNavigateBack()
                } else error = response.message
            } catch (e: Exception) {
                // Request or parsing failures show their message and keep the form filled for
                // another try.
                error = e.message
            }
        }
    }
    Scaffold(topBar = { TopAppBar({ Text(stringResource(R.string.report_incident)) }, navigationIcon = { NavigationIconContent(onNavigateBack)() }) }) {
        LazyColumn(Modifier.padding(it).padding(16.dp, 0.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // Each section gets state remembered above the lazy list, so entries survive scrolling
            // out of view.
            item { ReporterNameItem(name)(this) }
            item { IncidentTypeItem(incidentTypes, type)(this) }
            item { UrgencyItem(urgencyLevels, urgency)(this) }
            item { IncidentDetailsItem(details)(this) }
            item { ImageAttachmentItem(imagePicker, imageUri)(this) }
            item { MapPreviewItem(weatherData)(this) }
            // The error sits right above the button, so validation and server failures appear
            // where the user submits.
            item {
                error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                Button({ submit() }) { Text("Submit Report") }
            }
        }
    }
}

@Composable
fun FormTextField(label: String, value: String, onValueChange: (String) -> Unit, placeholder: String, modifier: Modifier = Modifier) =
    OutlinedTextField(value, onValueChange, modifier.fillMaxWidth(), label = { Text(label) }, placeholder = { Text(placeholder) })

@Composable
fun IncidentTypeSelector(types: Map<String, ImageVector>, selected: String, onSelected: (String) -> Unit) =
    Chips(types.keys, selected, onSelected) { types[it] }

@Composable
fun UrgencySelector(levels: List<String>, selected: String, onSelected: (String) -> Unit) = Chips(levels, selected, onSelected) { null }

/**
 * Selection compares text, so options must be distinct; an icon lambda returning null gives no
 * leading icon, as UrgencySelector does.
 */
@Composable
private fun Chips(options: Iterable<String>, selected: String, onSelected: (String) -> Unit, icon: (String) -> ImageVector?) = Row {
    for (option in options) {
        FilterChip(option == selected, { onSelected(option) }, { Text(option) }, Modifier.padding(end = 8.dp),
            leadingIcon = icon(option)?.let { { Icon(it, null) } })
    }
}

/**
 * Only reports whether an image is attached; picking is left to onClick.
 */
@Composable
fun ImageAttachment(uri: Uri?, onClick: () -> Unit) = OutlinedButton(onClick) { Text(if (uri == null) "Attach an Image" else "Image attached") }

// No map renderer here: a plain box with the location's coordinates and city.
@Composable
fun MapPreview(weatherState: WeatherState) = Box(Modifier.fillMaxWidth().height(96.dp).background(MaterialTheme.colorScheme.surfaceVariant), Alignment.Center) {
    val location = weatherState.location
    // Four decimals per coordinate plus the city from the weather result, empty until that loads;
    // e.g. 14.59951, 120.98422 shows 14.5995, 120.9842.
    Text(if (location == null) stringResource(R.string.gps_signal_lost) else "%.4f, %.4f %s".format(location.latitude, location.longitude, weatherState.weather?.name.orEmpty()))
}
