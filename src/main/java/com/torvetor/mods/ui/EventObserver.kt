/*
 * Observes a LiveData of Event and hands the content to the callback only the first time any
 * reader takes it, so with several observers only one receives it.
 */
package com.torvetor.mods.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

inline fun <T> LiveData<Event<T>>.observeEvent(
    owner: LifecycleOwner,
    crossinline onEventUnhandledContent: (T) -> Unit
) {
    observe(
        owner,
        object : Observer<Event<T>> {
            override fun onChanged(event: Event<T>?) {
                event?.contentIfNotHandled?.let(onEventUnhandledContent)
            }
        }
    )
}
