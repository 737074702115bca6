package com.example.emergencycommunicationsystem.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * Renders the navigation icon in the top app bar.
 *
 * @property onBackPressed A callback to be invoked when the back button is clicked.
 */
internal class NavigationIconContent(private val onBackPressed: () -> Unit) {
    /**
     * Renders the back button icon.
     */
    @Composable
    operator fun invoke() {
        // The button only forwards the click, so what "back" does is up to onBackPressed. The
        // auto-mirrored arrow flips in right-to-left layouts, and "Back" is what accessibility
        // services read.
        IconButton(
            onClick = onBackPressed,
            content = { Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
        )
    }
}
