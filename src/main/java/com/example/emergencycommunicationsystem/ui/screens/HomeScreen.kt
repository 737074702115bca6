/*
 * Builds the dashboard: greeting, weather card, emergency-call card and report button. The weather
 * card shows fields from WeatherState plus one advice string looked up by name at runtime. That
 * name joins the prefix weather_advice_ to a suffix weatherAdvice derives from temperature,
 * feels-like, humidity, condition and day or night.
 */
package com.example.emergencycommunicationsystem.ui.screens

import androidx.compose.foundation.layout.*
import androidx.compose.material3.*
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.example.emergencycommunicationsystem.R
import com.example.emergencycommunicationsystem.data.WeatherResponse
import com.example.emergencycommunicationsystem.data.models.WeatherState
import kotlin.math.roundToInt

@Composable
fun HomeScreen(weatherState: WeatherState, username: String?, onEmergencyCall: () -> Unit, onReportIncident: () -> Unit) =
    Page(R.string.emergency_dashboard) {
        Text(stringResource(R.string.dashboard_subtitle))
        // Joining non-null parts gives a guest just the hello text, and a user the hello, a comma
        // and the name.
        Text(listOfNotNull(stringResource(R.string.hello), username).joinToString(", "))
        Card(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(16.dp)) {
                Text(stringResource(R.string.weather_widget_message))
                val weather = weatherState.weather
                // Order matters: fetched weather wins, then loading, then a missing location, and
                // only then the error text.
                when {
                    weather != null -> {
                        Text(weather.name)
                        Text("${weather.main.temp.roundToInt()}°C ${weather.weather.firstOrNull()?.main.orEmpty()}")
                        Text("${stringResource(R.string.feels_like)}: ${weather.main.feelsLike.roundToInt()}°C")
                        Text("${stringResource(R.string.humidity)}: ${weather.main.humidity}%")
                        val context = LocalContext.current
                        // getIdentifier returns 0 for a missing name, which stringResource cannot
                        // resolve, so each suffix weatherAdvice returns needs a matching string
                        // resource.
                        Text(stringResource(context.resources.getIdentifier("weather_advice_" + weatherAdvice(weather), "string", context.packageName)))
                    }
                    weatherState.isLoading -> CircularProgressIndicator()
                    weatherState.location == null -> Text(stringResource(R.string.gps_signal_lost))
                    else -> Text(weatherState.error.orEmpty())
                }
            }
        }
        Card(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(16.dp)) {
                Text(stringResource(R.string.emergency_call_label))
                Button(onEmergencyCall, colors = ButtonDefaults.buttonColors(MaterialTheme.colorScheme.error)) { Text(stringResource(R.string.call_button)) }
            }
        }
        OutlinedButton(onReportIncident) { Text(stringResource(R.string.report_incident)) }
    }

// The advice line's name after "weather_advice_": a feels-like far from the temperature comes first, high
// humidity replaces the clear or cloudy line, and each condition has a day (1) and a night (2) line.
fun weatherAdvice(weather: WeatherResponse): String {
    val main = weather.main
    val condition = weather.weather.firstOrNull()?.main
    // An icon code ending in n means night (2); anything else, a missing icon included, counts as
    // day (1).
    val time = if (weather.weather.firstOrNull()?.icon?.endsWith("n") == true) 2 else 1
    return when {
        // e.g. temp 30 and feels-like 36: the gap of 6 is at least 5, so feels_much_hotter wins
        // over condition and humidity.
        main.feelsLike - main.temp >= 5 -> "feels_much_hotter"
        main.temp - main.feelsLike >= 5 -> "feels_much_cooler"
        // e.g. Clear at 85% humidity, with feels-like within 5 degrees, gives humidity_high
        // instead of clear_1.
        main.humidity >= 80 && condition in listOf("Clear", "Clouds") -> "humidity_high"
        // The !! holds since null is not in the list; e.g. Rain at night gives rain_2.
        condition in listOf("Clear", "Clouds", "Drizzle", "Rain", "Snow", "Thunderstorm") -> "${condition!!.lowercase()}_$time"
        condition in listOf("Mist", "Fog", "Haze", "Smoke", "Dust", "Sand", "Ash") -> "low_visibility_$time"
        else -> "unusual_$time"
    }
}
