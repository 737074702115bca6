/*
 * Reads and writes app settings in the "user_prefs" file with apply, so writes are asynchronous;
 * language defaults to "en" and notifications to enabled when unset.
 */
package com.example.emergencycommunicationsystem.data

import android.content.Context

object UserPrefs {
    private fun prefs(context: Context) = context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)

    fun saveLanguage(context: Context, code: String) = prefs(context).edit().putString("language", code).apply()

    fun getLanguage(context: Context) = prefs(context).getString("language", "en")!!

    fun saveNotificationsEnabled(context: Context, on: Boolean) = prefs(context).edit().putBoolean("notifications", on).apply()

    fun areNotificationsEnabled(context: Context) = prefs(context).getBoolean("notifications", true)
}
