package com.example.emergencycommunicationsystem.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Renders the [UrgencySelector] composable as an item in a LazyColumn.
 *
 * @property urgencyLevels The list of available urgency levels.
 * @property selectedUrgencyState The state to hold the currently selected urgency level.
 */
internal class UrgencyItem(private val urgencyLevels:List<String>,private val selectedUrgencyState:MutableState<String>) {
    /**
     * Renders the [UrgencySelector].
     *
     * @param itemScope The [LazyItemScope] provided by the LazyColumn's item slot.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // The current level goes down and the choice comes back through the setter into the shared
        // state, so the owner of that state sees it.
        UrgencySelector(urgencyLevels, selectedUrgencyState.value, { selectedUrgencyState.value = it })
    }
}
