/*
 * Navigation destination that shows the privacy policy screen, whose back action pops the current
 * entry off the NavHostController's back stack; the entry argument is not read.
 */
package com.example.emergencycommunicationsystem

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.example.emergencycommunicationsystem.ui.screens.PrivacyPolicyScreen

class PrivacyPolicyRoute(private val navController: NavHostController) {

    @Composable
    operator fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
        PrivacyPolicyScreen(
            onBack = { navController.popBackStack() }
        )
    }
}
