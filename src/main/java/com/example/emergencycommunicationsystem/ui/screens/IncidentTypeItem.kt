package com.example.emergencycommunicationsystem.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Renders the [IncidentTypeSelector] composable as an item in a LazyColumn.
 *
 * @property incidentTypes The map of available incident types to their icons.
 * @property selectedIncidentTypeState The state to hold the currently selected incident type.
 */
internal class IncidentTypeItem(private val incidentTypes:Map<String, ImageVector>,private val selectedIncidentTypeState:MutableState<String>) {
    /**
     * Renders the [IncidentTypeSelector].
     *
     * @param itemScope The [LazyItemScope] provided by the LazyColumn's item slot.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // The selector only receives the current value and a setter. Choosing a type writes back
        // into the shared state, which recomposes every reader of it.
        IncidentTypeSelector(incidentTypes, selectedIncidentTypeState.value, { selectedIncidentTypeState.value = it })
    }
}
