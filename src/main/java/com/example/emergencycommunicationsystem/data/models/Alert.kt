/*
 * Alert record whose category arrives as a code and is read back as a label.
 */
package com.example.emergencycommunicationsystem.data.models

import com.google.gson.annotations.SerializedName

data class Alert(
    val id: String,
    @SerializedName("category")
    private val rawCategory: String,
    val title: String,
    val content: String,
    val timestamp: String,
    val source: String
) {
    /**
     * Codes "1" to "4" become labels, and any other value, such as "5", is returned unchanged.
     */
    val category: String
        get() = when (rawCategory) {
            "1" -> "Weather"
            "2" -> "Health"
            "3" -> "Info"
            "4" -> "General Inquiry"
            else -> rawCategory
        }
}
