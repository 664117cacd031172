/*
 * Turns a SearchView's text edits into an Observable that emits each new query string and
 * completes when the query is submitted.
 */
package com.torvetor.mods.utils

import androidx.appcompat.widget.SearchView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

fun SearchView.observeSubject(): Observable<String> {
    val subject = PublishSubject.create<String>()
    // Setting this listener replaces any listener set earlier on the view.
    setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
            subject.onComplete()
            return true
        }

        override fun onQueryTextChange(newText: String): Boolean {
            subject.onNext(newText)
            return true
        }
    })

    return subject
}
