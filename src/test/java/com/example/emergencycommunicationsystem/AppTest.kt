/*
 * Robolectric UI tests that start MainActivity and drive it through the Compose rule. They cover
 * navigation, sign-up, login, settings, hotlines, weather, reports and alert conversations. serve
 * installs a MockWebServer dispatcher that records each request as "path body" in calls, and it
 * points the base-URL system properties at that server. The helpers resolve labels, wait for text
 * to appear and assert on the recorded calls. startAt sets the location permission and a last
 * known fix before recreating the activity.
 */
package com.example.emergencycommunicationsystem

import android.location.*
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.espresso.Espresso.pressBack
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.emergencycommunicationsystem.R.string.*
import com.example.emergencycommunicationsystem.data.*
import com.example.emergencycommunicationsystem.data.models.Main
import com.example.emergencycommunicationsystem.data.repository.MessagingRepository
import com.example.emergencycommunicationsystem.ui.screens.weatherAdvice
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

// Each test starts MainActivity; serve() answers the app's calls from a MockWebServer and records them.
@RunWith(AndroidJUnit4::class)
class AppTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()
    private val server = MockWebServer()
    /**
     * Requests are recorded on the server's threads while the test thread reads the list, hence
     * the copy-on-write list.
     */
    private val calls = CopyOnWriteArrayList<String>()
    private val manila = """{"name":"Manila","main":{"temp":30.2,"feels_like":31,"humidity":70},"weather":[{"main":"Rain","icon":"10d"}]}"""

    private fun serve(answer: (String) -> String) {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // The call is recorded before answering, so inside answer the first request sees
                // calls.size 1 and the second sees 2; "< 2" refuses only the first.
                calls += "${request.path} ${request.body.readUtf8()}"
                return MockResponse().setBody(answer(request.path!!))
            }
        }
        // Tests call serve before acting, so the app's requests reach the mock server.
        System.setProperty("messaging.base.url", server.url("/PHP/API/").toString())
        System.setProperty("weather.base.url", server.url("/data/2.5/").toString())
    }

    @After
    fun stop() = server.shutdown()

    /**
     * An Int is treated as a string resource id and anything else as literal text.
     */
    private fun text(label: Any) = if (label is Int) rule.activity.getString(label) else "$label"
    private fun click(label: Any) = rule.onNodeWithText(text(label)).performClick()
    /**
     * Waits up to 5000 ms for a node with the text, and fails on timeout.
     */
    private fun shows(label: Any) = rule.waitUntil(5000) { rule.onAllNodesWithText(text(label)).fetchSemanticsNodes().isNotEmpty() }
    /**
     * Each field is found by its label text, then typed into.
     */
    private fun fill(vararg fields: Pair<String, String>) = fields.forEach { rule.onNodeWithText(it.first).performTextInput(it.second) }
    /**
     * Matches by prefix of "path body", and prints every recorded call when the assertion fails.
     */
    private fun sent(call: String) = assertTrue("$calls", calls.any { it.startsWith(call) })

    // Grants the location permission, gives the device a fix (or none) and restarts the activity.
    private fun startAt(latitude: Double?) {
        val app = rule.activity.application
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION")
        // A null latitude leaves no fix at all, and the longitude is always 121.0.
        val location = latitude?.let { Location("gps").apply { this.latitude = it; longitude = 121.0 } }
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation("gps", location)
        // The activity is recreated so the new permission and fix are picked up from the start.
        rule.activityRule.scenario.recreate()
    }

    @Test
    fun startsOnHomeAndMovesBetweenTabs() {
        shows(emergency_dashboard)
        click(profile)
        shows(profile_and_settings)
        pressBack()
        shows(emergency_dashboard)
    }

    @Test
    fun signUpChecksTheFormShowsARefusalThenMovesOnToProfile() {
        serve { if (calls.size < 2) """{"success":false,"message":"Email taken"}""" else """{"success":true,"message":"ok"}""" }
        click(profile)
        click("Sign Up")
        // Confirm Password stays empty, so the blank check fires before the mismatch check.
        fill("Full Name" to "Ana", "Email" to "a@b", "Password" to "pw")
        click("Sign Up")
        shows("All fields are required")
        fill("Confirm Password" to "px")
        click("Sign Up")
        shows("Passwords do not match")
        // Neither validation failure sends a request.
        assertTrue(calls.isEmpty())
        // Replacement is used because typing would append to "px".
        rule.onNodeWithText("Confirm Password").performTextReplacement("pw")
        click("Sign Up")
        shows("Email taken")
        click("Sign Up")
        shows(profile_and_settings)
        // The request body carries no confirmation field.
        sent("""/PHP/API/signup.php {"name":"Ana","email":"a@b","password":"pw"}""")
        pressBack()
        shows(profile_and_settings)
    }

    @Test
    fun wrongPasswordSavesNothingThenLogInShowsTheUserAndLogOutLeavesNothingToGoBackTo() {
        // The first login is refused and the second succeeds, by the same calls.size rule.
        serve { if (calls.size < 2) """{"success":false,"message":"Wrong password"}""" else """{"success":true,"message":"ok","user_id":7,"username":"Ana","email":"a@b","token":"t"}""" }
        click(profile)
        click("Log In")
        fill("Email" to "a@b", "Password" to "pw")
        click("Log In")
        shows("Wrong password")
        assertFalse(AuthManager.isLoggedIn.value)
        click("Log In")
        shows("Ana")
        shows("a@b")
        click("Log Out")
        shows("Log In")
        // After logout there is no enabled back callback left, so no screen remains to return to.
        assertFalse(rule.activity.onBackPressedDispatcher.hasEnabledCallbacks())
    }

    @Test
    fun settings() {
        click(profile)
        click(receive_notifications)
        rule.onNode(isToggleable()).performClick()
        click("Done")
        // The toggle disappearing shows the dialog has closed before the stored preference is
        // read.
        rule.waitUntil(5000) { rule.onAllNodes(isToggleable()).fetchSemanticsNodes().isEmpty() }
        assertFalse(UserPrefs.areNotificationsEnabled(rule.activity))
        for ((title, content) in listOf(privacy_policy to privacy_policy_content, about_app to about_app_content)) {
            click(title)
            shows(content)
            pressBack()
        }
        click(language_preference)
        click(language_spanish)
        click(language_settings_confirm)
        shows("Elige un Idioma")
        assertEquals("es", UserPrefs.getLanguage(rule.activity))
    }

    @Test
    fun callsAHotlineAndEndsTheCall() {
        click(call_button)
        shows("National Emergency")
        shows("Health and Rescue")
        click("Philippine Red Cross")
        shows("143")
        click("End Call")
        shows("Emergency Hotline 911")
        pressBack()
        shows(emergency_dashboard)
    }

    @Test
    fun homeShowsTheWeatherAtTheDeviceLocationAndAsksNothingWithoutOne() {
        serve { manila }
        // With no fix, the screen shows the lost-signal text and sends no weather request.
        startAt(null)
        shows(gps_signal_lost)
        assertTrue(calls.isEmpty())
        startAt(14.6)
        shows("30°C Rain")
        shows(weather_advice_rain_1)
        // The query carries the fix from startAt(14.6) and units=metric.
        sent("/data/2.5/weather?lat=14.6&lon=121.0&appid=&units=metric ")
    }

    /**
     * Defaults are mild (25 degrees, feels-like 25, humidity 50, daytime icon), so each case
     * varies only what it tests.
     */
    private fun advice(condition: String, temp: Double = 25.0, feelsLike: Double = 25.0, humidity: Int = 50, icon: String = "01d") =
        weatherAdvice(WeatherResponse(Main(temp, feelsLike, humidity), listOf(Weather(condition, icon)), "X"))

    @Test
    fun adviceFollowsConditionTimeOfDayFeelsLikeAndHumidity() {
        assertEquals("low_visibility_2", advice("Haze", icon = "50n"))
        assertEquals("unusual_1", advice("Tornado"))
        assertEquals("feels_much_hotter", advice("Clear", 30.0, 38.0))
        assertEquals("feels_much_cooler", advice("Rain", 10.0, 4.0))
        assertEquals("humidity_high", advice("Clouds", humidity = 90))
        // With humidity 90, Rain still expects a rain key while Clouds expects humidity_high.
        assertEquals("rain_1", advice("Rain", humidity = 90))
    }

    @Test
    fun reportNeedsDetailsThenIsSentWithAnonymousNameChoicesAndLocation() {
        // Weather paths start with /data and get the Manila fixture; every other request gets the
        // report acknowledgement.
        serve { if (it.startsWith("/data")) manila else """{"success":true,"message":"Received"}""" }
        startAt(14.6)
        click(report_incident)
        click("Fire")
        click("High")
        click("Submit Report")
        shows("Choose an incident type and describe what happened.")
        // An empty details field blocks the submit request.
        assertTrue(calls.none { "submit" in it })
        fill("Details of Incident" to "Smoke")
        click("Submit Report")
        shows(emergency_dashboard)
        assertEquals("Received", ShadowToast.getTextOfLatestToast())
        // The name is Anonymous, and latitude and longitude come from the startAt fix.
        sent("""/PHP/API/submit_report.php {"name":"Anonymous","type":"Fire","urgency":"High","details":"Smoke","latitude":14.6,"longitude":121.0}""")
    }

    private fun message(id: Int, sender: Int, text: String) =
        """{"id":$id,"sender_id":$sender,"senderName":"N","messageText":"$text"}"""

    @Test
    fun alertOpensItsConversationAndSendsMessages() {
        // send_message appends to this list, so the next message fetch also returns the sent text.
        val messages = mutableListOf(message(1, 2, "Stay in"))
        serve {
            // Answers are chosen by the endpoint name between "API/" and ".php".
            when (it.substringAfter("API/").substringBefore(".php")) {
                "get_alerts" -> """[{"id":"3","category":"1","title":"Flood","content":"","timestamp":"","source":""},
                    {"id":"4","category":"9","title":"Drill","content":"","timestamp":"","source":""}]"""
                "list_conversations" -> "[]"
                "create_conversation" -> """{"success":true,"conversation":{"id":5}}"""
                "send_message" -> """{"success":true}""".also { messages += message(2, 7, "Roof leaking") }
                else -> """{"success":true,"messages":[${messages.joinToString(",")}]}"""
            }
        }
        // Logged in as user 7, so both the conversation and the message carry id 7.
        AuthManager.saveLoginState(7, "Ana", "a@b", "t")
        click(alerts)
        shows("Weather")
        shows("9")
        click("Flood")
        shows("Stay in")
        sent("""/PHP/API/create_conversation.php {"alert_id":3,"user_id":7}""")
        rule.onNode(hasSetTextAction()).performTextInput("Roof leaking")
        click("Send")
        shows("Roof leaking")
        sent("""/PHP/API/send_message.php {"conversation_id":5,"sender_id":7,"message_text":"Roof leaking"}""")
    }

    @Test
    fun fetchFailureSurfacesTheApiError() {
        serve { """{"success":false,"error":"No such conversation"}""" }
        // The repository is expected to throw with the API's error text when success is false.
        val error = assertThrows(Exception::class.java) { runBlocking { MessagingRepository().fetchMessages(9) } }
        assertEquals("No such conversation", error.message)
    }
}
