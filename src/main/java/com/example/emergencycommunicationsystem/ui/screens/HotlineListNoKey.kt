package com.example.emergencycommunicationsystem.ui.screens

object HotlineListNoKey : (Any?) -> Nothing? {

    /**
     * Ignores its argument and always returns null.
     */
    override fun invoke(p1: Any?): Nothing? {
        return null
    }

}
