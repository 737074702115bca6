/*
 * Turns a per-item content-type function into a lookup by index by applying it to items[index].
 */
package com.example.emergencycommunicationsystem.ui.screens

class HotlineListContentTypeOf(private val contentType: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }

}
