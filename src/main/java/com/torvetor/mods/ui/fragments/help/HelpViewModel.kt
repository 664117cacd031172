/*
 * Loads the tutorial items from the preferences utility data and exposes them only as read-only
 * LiveData.
 */
package com.torvetor.mods.ui.fragments.help

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torvetor.mods.model.entities.ItemTutorial
import com.torvetor.mods.model.repositories.PreferencesRepository
import com.torvetor.mods.ui.BaseFragmentViewModel

class HelpViewModel(private val preferences: PreferencesRepository) : BaseFragmentViewModel() {

    private val _tutorialItems = MutableLiveData<List<ItemTutorial>>()

    val tutorialItems: LiveData<List<ItemTutorial>>
        get() = _tutorialItems

    fun bind() {
        // postValue accepts updates from any thread, so it does not matter which thread the
        // callback runs on.
        runAsync(preferences.getUtilsData()) { _tutorialItems.postValue(it.tutorial) }
    }

}
