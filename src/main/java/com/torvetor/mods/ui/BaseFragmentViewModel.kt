/*
 * Adds fragment-level UI state to BaseViewModel: progress and error flags as LiveData, plus
 * one-shot Event streams for titles, progress changes, navigation to a destination and back-stack
 * pops. Every setter uses postValue, so it may be called from any thread, and observers get the
 * change later on the main thread, with quick successive posts collapsing to the last value.
 */
package com.torvetor.mods.ui

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavOptions

abstract class BaseFragmentViewModel : BaseViewModel() {

    private val progressValue = MutableLiveData(false)
    private val errorState = MutableLiveData(false)
    private val titleEvents = MutableLiveData<Event<Any?>>()
    private val progressEvents = MutableLiveData<Event<Boolean>>()
    private val openFragmentEvents = MutableLiveData<Event<Triple<Int, Bundle, NavOptions>>>()
    private val popBackEvents = MutableLiveData<Event<Pair<Int, Boolean>>>()

    val isProgress: LiveData<Boolean> get() = progressValue
    val isError: LiveData<Boolean> get() = errorState
    val titleEvent: LiveData<Event<Any?>> get() = titleEvents
    val isProgressEvent: LiveData<Event<Boolean>> get() = progressEvents
    val openFragment: LiveData<Event<Triple<Int, Bundle, NavOptions>>> get() = openFragmentEvents
    val popBackFragment: LiveData<Event<Pair<Int, Boolean>>> get() = popBackEvents

    /**
     * Reads the current value rather than a pending post, so just after progress() from a
     * background thread it may still report the old state; it is false before any value is set.
     */
    val isProgressValue get() = progressValue.value ?: false

    fun progress(enable: Boolean) {
        progressValue.postValue(enable)
        progressEvents.postValue(Event(enable))
        isPrepare = enable
    }

    fun setTitle(resId: Int) = titleEvents.postValue(Event(resId))

    fun setTitle(text: String?) = titleEvents.postValue(Event(text))

    fun popBackFragment(pair: Pair<Int, Boolean>) = popBackEvents.postValue(Event(pair))

    fun startFragment(triple: Triple<Int, Bundle, NavOptions>) =
        openFragmentEvents.postValue(Event(triple))

    companion object {
        // Lives in the companion, so every instance shares it and it holds whatever the most
        // recent progress() call from any view model set.
        var isPrepare = false
    }
}
