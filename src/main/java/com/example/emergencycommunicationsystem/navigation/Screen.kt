/*
 * Route strings for each navigation destination; AlertConversation's pattern holds an alertId
 * placeholder that createRoute fills, e.g. createRoute("7") gives alert/7.
 */
package com.example.emergencycommunicationsystem.navigation

sealed class Screen(val route: String) {
    object Home : Screen("home")
    object Alerts : Screen("alerts")
    object AlertConversation : Screen("alert/{alertId}") {
        fun createRoute(alertId: String) = "alert/$alertId"
    }
    object Profile : Screen("profile")
    object Login : Screen("login")
    object SignUp : Screen("signup")
    object LanguageSettings : Screen("language")
    object PrivacyPolicy : Screen("privacy")
    object AboutApp : Screen("about")
    object EmergencyContacts : Screen("contacts")
    object ReportIncident : Screen("report")
}
