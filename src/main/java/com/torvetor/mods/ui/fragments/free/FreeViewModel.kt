package com.torvetor.mods.ui.fragments.free

import com.torvetor.mods.model.entities.MelonAddon
import com.torvetor.mods.model.manager.ResourceManager
import com.torvetor.mods.model.repositories.DatabaseRepository
import com.torvetor.mods.ui.fragments.AddonsViewModel

class FreeViewModel(resources: ResourceManager, database: DatabaseRepository) : AddonsViewModel(resources, database) {

    private var pageOffset: Int = 0

    fun bind() {
        if (isFirstBind()) {
            // Counts the stored "free" addons to set the offset, e.g. 40 stored rows means the
            // next load starts at 40.
            runAsync(database.getAddonsDao().countByCategory(MelonAddon.CATEGORY_FREE)) { count ->
                pageOffset = count
                loadNext()
            }
        } else {
            // Later binds, such as after view recreation, only clear ads.
            clearAds()
        }
    }

    override fun loadNext() {
        loadWithOffset(MelonAddon.CATEGORY_FREE, pageOffset)
    }

    companion object
}
