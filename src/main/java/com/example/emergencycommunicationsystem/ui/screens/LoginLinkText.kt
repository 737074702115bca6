package com.example.emergencycommunicationsystem.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Content of the "Already have an account? Login" text button
internal val LoginLinkText: @Composable RowScope.() -> Unit = {
    Text(
        text = "Already have an account? Login",
        color = MaterialTheme.colorScheme.primary
    )
}
