/*
 * Sets the locale from the saved language, loads the login state, starts a weather load and hosts
 * the Compose navigation graph under a three-tab bottom bar. The weather and language states
 * created in onCreate are passed down as State, so destinations recompose when they change.
 * AuthManager.isLoggedIn decides what the login-dependent screens show.
 */
package com.example.emergencycommunicationsystem

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.*
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.*
import com.example.emergencycommunicationsystem.data.UserPrefs
import com.example.emergencycommunicationsystem.data.models.WeatherState
import com.example.emergencycommunicationsystem.data.repository.WeatherRepository
import com.example.emergencycommunicationsystem.navigation.Screen
import com.example.emergencycommunicationsystem.ui.screens.*
import java.util.Locale
import kotlinx.coroutines.launch

class MainActivity : ComponentActivity() {
    // The saved language is the locale of all that this activity shows.
    override fun attachBaseContext(newBase: Context) {
        // Copies the current configuration so the new context differs only in locale; the tag
        // comes from UserPrefs, and is "en" when nothing is saved.
        val configuration = Configuration(newBase.resources.configuration)
        configuration.setLocale(Locale.forLanguageTag(UserPrefs.getLanguage(newBase)))
        super.attachBaseContext(newBase.createConfigurationContext(configuration))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContent because composables read AuthManager's preference-backed getters.
        AuthManager.init(this)
        val weather = WeatherRepository(this)
        // The permission result map is ignored; load() checks permission itself and yields a state
        // without a location when none was granted.
        val loadWeather: (Any?) -> Unit = { lifecycleScope.launch { weather.load() } }
        // The result launcher is registered during onCreate, before the activity starts, as the
        // API requires; the load runs once the user answers.
        if (weather.hasLocationPermission()) loadWeather(null)
        else registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), loadWeather).launch(weather.permissions)
        val currentLanguage = mutableStateOf(UserPrefs.getLanguage(this))
        setContent { MaterialTheme { AppNavigation(this, weather.weatherState, currentLanguage) } }
    }
}

private val tabs = listOf(
    Triple(Screen.Home, R.string.home, Icons.Filled.Home),
    Triple(Screen.Alerts, R.string.alerts, Icons.Filled.Notifications),
    Triple(Screen.Profile, R.string.profile, Icons.Filled.Person),
)

@Composable
private fun AppNavigation(activity: ComponentActivity, weatherState: State<WeatherState>, currentLanguage: State<String>) {
    val navController = rememberNavController()
    val scope = rememberCoroutineScope()
    val backStackEntry by navController.currentBackStackEntryAsState()
    val isLoggedIn = AuthManager.isLoggedIn
    val back: () -> Unit = { navController.popBackStack() }
    Scaffold(bottomBar = {
        NavigationBar {
            tabs.forEach { (screen, label, icon) ->
                NavigationBarItem(backStackEntry?.destination?.route == screen.route, {
                    navController.navigate(screen.route) {
                        // Popping to Home first, plus launchSingleTop, keeps tab switches from
                        // stacking entries; e.g. Profile, then Login, then the Alerts tab leaves
                        // Home and Alerts.
                        popUpTo(Screen.Home.route)
                        launchSingleTop = true
                    }
                }, { Icon(icon, null) }, label = { Text(stringResource(label)) })
            }
        }
    }) { padding ->
        NavHost(navController, Screen.Home.route, Modifier.padding(padding)) {
            // Turns a screen into a no-argument callback that pushes its route, for screens taking
            // plain lambdas.
            val navigate = { screen: Screen -> { navController.navigate(screen.route) } }
            composable(Screen.Home.route) {
                // takeIf gives HomeScreen null while logged out, and reading isLoggedIn.value here
                // recomposes this destination on login changes.
                HomeScreen(weatherState.value, AuthManager.username.takeIf { isLoggedIn.value },
                    navigate(Screen.EmergencyContacts), navigate(Screen.ReportIncident))
            }
            composable(Screen.Alerts.route) { AlertsScreen { navController.navigate(Screen.AlertConversation.createRoute(it.id)) } }
            composable(Screen.AlertConversation.route) {
                // The alertId path argument arrives as a string and must be numeric for toInt.
                AlertConversationScreen(it.arguments!!.getString("alertId")!!.toInt(), isLoggedIn.value, navigate(Screen.Login), back)
            }
            composable(Screen.Profile.route) { ProfileDestination(navController, isLoggedIn)(this, it) }
            composable(Screen.Login.route) { LoginDestination(navController)(this, it) }
            composable(Screen.SignUp.route) { with(SignUpRoute(navController)) { invoke(it) } }
            composable(Screen.LanguageSettings.route) {
                with(LanguageSettingsRoute(scope, activity, activity, navController, currentLanguage)) { invoke(it) }
            }
            composable(Screen.PrivacyPolicy.route) { with(PrivacyPolicyRoute(navController)) { invoke(it) } }
            composable(Screen.AboutApp.route) { AboutAppScreen(back) }
            composable(Screen.EmergencyContacts.route) { EmergencyContactsDestination(navController)(this, it) }
            composable(Screen.ReportIncident.route) { ReportIncidentDestination(navController, weatherState)(this, it) }
        }
    }
}
