/*
 * Shows the language settings screen with the language code held in the injected State, and on a
 * selection saves that code through UserPrefs in a coroutine on the given scope, then recreates
 * the host activity.
 */
package com.example.emergencycommunicationsystem

import android.content.Context

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.example.emergencycommunicationsystem.data.UserPrefs
import com.example.emergencycommunicationsystem.ui.screens.LanguageSettingsScreen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LanguageSettingsRoute(
    private val scope: CoroutineScope,
    private val context: Context,
    private val activity: ComponentActivity?,
    private val navController: NavHostController,
    private val currentLanguage: State<String>
) {

    @Composable
    operator fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
        // Reading State.value inside the composable subscribes this destination to it, so a change
        // to the language recomposes the screen with the new code.
        val language = currentLanguage.value

        LanguageSettingsScreen(
            language = language,
            onLanguageSelected = { code ->
                // Persist the choice, then recreate the activity so the new locale applies
                scope.launch {
                    UserPrefs.saveLanguage(context, code)
                    // This runs only after saveLanguage returns in the same coroutine, and if
                    // activity is null the choice is saved without a recreate.
                    activity?.recreate()
                }
            },
            onBack = { navController.popBackStack() }
        )
    }
}
