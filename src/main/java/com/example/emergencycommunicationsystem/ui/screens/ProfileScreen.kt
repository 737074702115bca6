/*
 * Holds the profile and settings screens and the shared Page layout. The profile screen picks
 * account details with logout, or login and sign-up buttons, by isLoggedIn. It also lists settings
 * links and opens notification settings in a bottom sheet. The language screen keeps a local
 * choice and reports it only on confirm.
 */
package com.example.emergencycommunicationsystem.ui.screens

import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.*
import androidx.compose.ui.unit.dp
import com.example.emergencycommunicationsystem.R
import com.example.emergencycommunicationsystem.data.UserPrefs

@Composable
fun ProfileScreen(
    isLoggedIn: Boolean,
    username: String?,
    email: String?,
    onNavigateToLogin: () -> Unit,
    onNavigateToSignUp: () -> Unit,
    onLogout: () -> Unit,
    onNavigateToLanguageSettings: () -> Unit,
    onNavigateToPrivacy: () -> Unit,
    onNavigateToAbout: () -> Unit
) {
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState()
    // The sheet shows only while this flag is true; dismissing the sheet clears it.
    val showNotificationSettings = remember { mutableStateOf(false) }
    Page(R.string.profile_and_settings) {
        if (isLoggedIn) {
            Text(username.orEmpty())
            Text(email.orEmpty())
            Button(onLogout) { Text("Log Out") }
        } else {
            Button(onNavigateToLogin) { Text("Log In") }
            Button(onNavigateToSignUp) { Text("Sign Up") }
        }
        Text(stringResource(R.string.settings))
        // Each settings row pairs a label resource with its action; only notifications opens the
        // sheet here, and the rest navigate through callbacks.
        for ((label, onClick) in listOf(
            R.string.language_preference to onNavigateToLanguageSettings,
            R.string.receive_notifications to { showNotificationSettings.value = true },
            R.string.privacy_policy to onNavigateToPrivacy,
            R.string.about_app to onNavigateToAbout,
        )) TextButton(onClick) { Text(stringResource(label)) }
    }
    if (showNotificationSettings.value) {
        ModalBottomSheet({ showNotificationSettings.value = false }, sheetState = sheetState) {
            NotificationSettingsSheetContent(scope, sheetState, showNotificationSettings)
        }
    }
}

@Composable
fun NotificationSettingsSheet(onDismiss: () -> Unit) = Row(Modifier.padding(16.dp)) {
    val context = LocalContext.current
    // Initialized once from saved prefs; each toggle updates the switch and saves at once, without
    // waiting for Done.
    var enabled by remember { mutableStateOf(UserPrefs.areNotificationsEnabled(context)) }
    Text(stringResource(R.string.receive_notifications))
    Switch(enabled, {
        enabled = it
        UserPrefs.saveNotificationsEnabled(context, it)
    })
    Button(onDismiss) { Text("Done") }
}

@Composable
fun LanguageSettingsScreen(language: String, onLanguageSelected: (String) -> Unit, onBack: () -> Unit) =
    Page(R.string.language_settings_title, onBack) {
        // Keyed on language, so a new incoming language resets the local choice; until confirmed,
        // changes stay local.
        var selected by remember(language) { mutableStateOf(language) }
        // Each code is a language tag of the kind MainActivity passes to Locale.forLanguageTag.
        for ((code, label) in listOf("en" to R.string.language_english, "fil" to R.string.language_filipino, "es" to R.string.language_spanish)) {
            // The whole row is selectable, so the radio button has no click handler of its own.
            Row(Modifier.selectable(selected == code) { selected = code }) {
                RadioButton(selected == code, null)
                Text(stringResource(label))
            }
        }
        Button({ onLanguageSelected(selected) }) { Text(stringResource(R.string.language_settings_confirm)) }
        TextButton(onBack) { Text(stringResource(R.string.language_settings_back)) }
    }

@Composable
fun PrivacyPolicyScreen(onBack: () -> Unit) = Page(R.string.privacy_policy, onBack) { Text(stringResource(R.string.privacy_policy_content)) }

@Composable
fun AboutAppScreen(onBack: () -> Unit) = Page(R.string.about_app, onBack) {
    Image(painterResource(R.drawable.app_icon), null)
    Text(stringResource(R.string.about_app_content))
}

// The layout these screens share: an optional back button, the title, then the content.
@Composable
internal fun Page(title: Int, onBack: (() -> Unit)? = null, content: @Composable ColumnScope.() -> Unit) =
    Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp), Arrangement.spacedBy(8.dp)) {
        onBack?.let { NavigationIconContent(it)() }
        Text(stringResource(title), style = MaterialTheme.typography.headlineSmall)
        content()
    }
