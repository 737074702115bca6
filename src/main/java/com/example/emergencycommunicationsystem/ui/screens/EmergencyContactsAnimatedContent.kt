/*
 * Chooses between the hotline list and a simulated call screen. With no hotline it shows the
 * grouped list, and tapping an entry stores that hotline in activeCall. Otherwise it shows the
 * call screen, whose end callback sets activeCall back to null.
 */
package com.example.emergencycommunicationsystem.ui.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
fun EmergencyContactsAnimatedContent(
    scope: AnimatedContentScope,
    hotline: Hotline?,
    hotlineGroups: Map<String, List<Hotline>>,
    onBackPressed: () -> Unit,
    activeCall: MutableState<Hotline?>
) {

    when (hotline) {
        null -> {
            // remember keeps the same lambda instance across recompositions.
            val onCallSelected = remember {
                { hotline: Hotline -> activeCall.value = hotline }
            }

            HotlineList(
                hotlineGroups = hotlineGroups,
                onItemClick = onCallSelected,
                onBackPressed = onBackPressed
            )
        }
        else -> {
            val onCallEnded = remember {
                { activeCall.value = null }
            }
            SimulatedCallInterface(
                hotline = hotline,
                onCallEnded = onCallEnded
            )
        }
    }
}
