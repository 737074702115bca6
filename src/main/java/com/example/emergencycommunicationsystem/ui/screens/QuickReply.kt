/*
 * Holds one quick reply as two strings: its text and payload.
 */
package com.example.emergencycommunicationsystem.ui.screens

data class QuickReply(
    val text: String,
    val payload: String
)
