/*
 * Holds the toolbar and tab-bar state for MainActivity as LiveData. Each destination change
 * decides whether the tab bar hides and whether the back or options icon shows. A back press reads
 * that same hidden flag and posts it as a one-shot event, so hidden tabs mean pop the stack.
 */
package com.torvetor.mods.ui.activities.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDestination
import com.torvetor.mods.R
import com.torvetor.mods.ui.BaseViewModel
import com.torvetor.mods.ui.Event

class MainViewModel : BaseViewModel() {

    private val mutableLabel = MutableLiveData<String>()
    val label: LiveData<String> get() = mutableLabel

    private val mutableShowBackIcon = MutableLiveData(false)
    val showBackIcon: LiveData<Boolean> get() = mutableShowBackIcon

    private val mutableShowOptionsIcon = MutableLiveData(false)
    val showOptionsIcon: LiveData<Boolean> get() = mutableShowOptionsIcon

    // true if the back press should pop the back stack
    private val mutableArrowBackPressed = MutableLiveData<Event<Boolean>>()
    val arrowBackPressed: LiveData<Event<Boolean>> get() = mutableArrowBackPressed

    //add true|false if hide|show tab navigation menu
    private val mutableHideTabNavigation = MutableLiveData(Event(false))
    val hideTabNavigation: LiveData<Event<Boolean>> get() = mutableHideTabNavigation


    /**
     * Nothing in this class changes it, so it stays false.
     */
    val hideAppBar: LiveData<Boolean> = MutableLiveData(false)

    fun onClickBackPress() {

        // Falls back to false when no event is stored; the initial Event(false) means a back press
        // on the tabs posts false.
        val navBackUp = mutableHideTabNavigation.value?.peekContent() ?: false

        mutableArrowBackPressed.postValue(Event(navBackUp))
    }

    fun onDestinationChangedFragment(destination: NavDestination) {

        // Example: nav_fragment_billing gives true and hides the tabs, while nav_fragment_fresh
        // gives false.
        val hideTabNav = destination.id !in arrayOf(
            R.id.nav_fragment_free,
            R.id.nav_fragment_fresh,
            R.id.nav_fragment_premium
        )

        // Posting only on a change stops a repeated destination from emitting the same event
        // again.
        if (hideTabNav != (mutableHideTabNavigation.value?.peekContent() ?: false)) {
            mutableHideTabNavigation.postValue(Event(hideTabNav))
        }
        // Uses setValue, so it must be called on the main thread; the options icon shows on tab
        // destinations and the back icon everywhere else.
        mutableShowOptionsIcon.value = !hideTabNav
        mutableShowBackIcon.value = hideTabNav
    }

    fun setTitle(title: CharSequence?) {
        // A null title is ignored and leaves the label unchanged.
        title?.also {
            mutableLabel.postValue(it.toString())
        }
    }
}
