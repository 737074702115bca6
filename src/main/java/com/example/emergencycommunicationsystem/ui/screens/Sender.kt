package com.example.emergencycommunicationsystem.ui.screens

/**
 * Defines the sender of a chat message.
 * USER: The message was sent by the user.
 * BOT: The message was sent by the bot.
 */
enum class Sender {
    /**
     * Declaration order fixes the ordinals, so USER is 0 and BOT is 1.
     */
    USER,
    BOT
}
