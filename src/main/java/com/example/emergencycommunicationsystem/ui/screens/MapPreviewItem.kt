package com.example.emergencycommunicationsystem.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.example.emergencycommunicationsystem.data.models.WeatherState

/**
 * Renders the [MapPreview] composable as an item in a LazyColumn list.
 *
 * @property weatherState The current weather and location state to display on the map.
 */
internal class MapPreviewItem(private val weatherState: WeatherState) {
    /**
     * Renders the [MapPreview].
     *
     * @param itemScope The [LazyItemScope] provided by the LazyColumn's item slot.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // The item scope is not passed on. weatherState is fixed when this item is built, so a new
        // state needs a new MapPreviewItem.
        MapPreview(weatherState)
    }
}
