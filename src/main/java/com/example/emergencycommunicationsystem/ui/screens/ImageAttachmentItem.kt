package com.example.emergencycommunicationsystem.ui.screens

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/**
 * Renders the [ImageAttachment] composable as an item in a LazyColumn.
 *
 * @property imagePickerLauncher The activity result launcher to handle the image picking intent.
 * @property imageUriState The state to hold the URI of the selected image.
 */
internal class ImageAttachmentItem(private val imagePickerLauncher:ManagedActivityResultLauncher<String, Uri?>,private val imageUriState:MutableState<Uri?>) {
    /**
     * Renders the [ImageAttachment].
     *
     * @param itemScope The [LazyItemScope] provided by the LazyColumn's item slot.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        ImageAttachment(imageUriState.value, remember(imagePickerLauncher) { { imagePickerLauncher.launch("image/*") } })
    }
}
