/*
 * Wraps a value so it is consumed once, even when LiveData redelivers the same Event, for example
 * after a configuration change.
 */
package com.torvetor.mods.ui

open class Event<T>(private val content: T) {

    private var handled = false

    val hasBeenHandled get() = handled

    /**
     * Renamed on the JVM so this getter does not clash with getContentIfNotHandled() below.
     */
    @get:JvmName("contentIfNotHandledValue")
    val contentIfNotHandled: T?
        get() {
            return if (handled) null else {
                handled = true
                content
            }
        }

    fun getContentIfNotHandled(): T? = contentIfNotHandled

    fun peekContent() = content
}
