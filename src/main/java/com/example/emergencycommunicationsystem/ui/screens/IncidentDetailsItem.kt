package com.example.emergencycommunicationsystem.ui.screens

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Renders the 'Details of Incident' text field as an item in a LazyColumn.
 *
 * @property incidentDetailsState The state to hold the incident details text.
 */
internal class IncidentDetailsItem(private val incidentDetailsState:MutableState<String>) {
    /**
     * Renders the 'Details of Incident' text field.
     *
     * @param itemScope The [LazyItemScope] provided by the LazyColumn's item slot.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // The fixed 120 dp height leaves room for several lines of text. Every keystroke replaces
        // the stored text, so the state always matches the field.
        FormTextField(label = "Details of Incident", value = incidentDetailsState.value, onValueChange = { incidentDetailsState.value = it }, placeholder = "Provide as much detail as possible...", modifier = Modifier.height(120.dp))
    }
}
