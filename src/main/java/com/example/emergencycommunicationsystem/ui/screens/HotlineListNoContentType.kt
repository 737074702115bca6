/*
 * Content-type function that returns null for every item.
 */
package com.example.emergencycommunicationsystem.ui.screens

object HotlineListNoContentType : (Any?) -> Nothing? {

    override fun invoke(item: Any?): Nothing? {
        return null
    }

}
