/*
 * Wires the notification settings sheet's dismiss callback so that the sheet first animates closed
 * and then the shared flag that keeps it shown is cleared.
 */
package com.example.emergencycommunicationsystem.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun ColumnScope.NotificationSettingsSheetContent(
    scope: CoroutineScope,
    sheetState: SheetState,
    showNotificationSettings: MutableState<Boolean>
) {
    NotificationSettingsSheet(
        onDismiss = {
            // Hide the sheet first, then drop it from composition once it is no longer visible
            scope.launch { sheetState.hide() }.invokeOnCompletion {
                // The completion handler also runs if the hide is cancelled, so this check leaves
                // the flag set while the sheet is still visible.
                if (!sheetState.isVisible) {
                    showNotificationSettings.value = false
                }
            }
        }
    )
}
