/*
 * Immutable value for one hotline, with its text fields and separate list and button icons.
 */
package com.example.emergencycommunicationsystem.ui.screens

import androidx.compose.ui.graphics.vector.ImageVector

data class Hotline(
    val name: String,
    val number: String,
    val description: String,
    val listIcon: ImageVector,
    val buttonIcon: ImageVector
)
