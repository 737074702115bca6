/*
 * Shows a group's title as a list header, passing the header text as its category.
 */
package com.example.emergencycommunicationsystem.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.HotlineListStickyHeader(
    header: String
) {

    ListHeader(
        category = header
    )
}
