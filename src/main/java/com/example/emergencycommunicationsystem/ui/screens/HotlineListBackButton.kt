/*
 * Icon button that shows a back arrow with the accessibility label "Back". Clicking it calls
 * onBackPressed directly, so the caller decides what going back does.
 */
package com.example.emergencycommunicationsystem.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
fun HotlineListBackButton(
    onBackPressed: () -> Unit
) {

    IconButton(
        onClick = onBackPressed,
        content = { Icon(Icons.Filled.ArrowBack, contentDescription = "Back") }
    )
}
