package com.example.emergencycommunicationsystem.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Renders the 'Your Name' text field as an item in a LazyColumn.
 *
 * @property reporterNameState The state to hold the reporter's name.
 */
internal class ReporterNameItem(private val reporterNameState:MutableState<String>) {
    /**
     * Renders the 'Your Name' text field.
     *
     * @param itemScope The [LazyItemScope] provided by the LazyColumn's item slot.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Whatever is typed, including an empty string, is stored as is. The "Anonymous" default
        // is only placeholder text and is not substituted here.
        FormTextField(label = "Your Name (Optional)", value = reporterNameState.value, onValueChange = { reporterNameState.value = it }, placeholder = "Defaults to Anonymous")
    }
}
