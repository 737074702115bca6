/*
 * Draws one lazy-list row as a HotlineCard. The entry at index must be a Hotline, or the cast
 * throws.
 */
package com.example.emergencycommunicationsystem.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.HotlineListItem(
    index: Int,
    items: List<Any?>,
    onItemClick: (Hotline) -> Unit
) {
    // Retrieve the actual item from the items list
    val hotline = items[index] as Hotline

    // onItemClick is passed unchanged, so the card reports the tapped hotline.
    HotlineCard(
        hotline = hotline,
        onItemClick = onItemClick
    )
}
