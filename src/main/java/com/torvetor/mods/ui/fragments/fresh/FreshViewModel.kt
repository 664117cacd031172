package com.torvetor.mods.ui.fragments.fresh

import com.torvetor.mods.model.entities.MelonAddon
import com.torvetor.mods.model.manager.ResourceManager
import com.torvetor.mods.model.repositories.DatabaseRepository
import com.torvetor.mods.ui.fragments.AddonsViewModel

class FreshViewModel(resources: ResourceManager, database: DatabaseRepository) : AddonsViewModel(resources, database) {

    private var pageOffset: Int = 0

    fun bind() {
        if (isFirstBind()) {
            // Offset starts at the stored "new" row count, e.g. 25 rows means loading resumes at
            // 25.
            runAsync(database.getAddonsDao().countByCategory(MelonAddon.CATEGORY_NEW)) { count ->
                pageOffset = count
                loadNext()
            }
        } else {
            // Later binds only clear ads.
            clearAds()
        }
    }

    override fun loadNext() {
        loadWithOffset(MelonAddon.CATEGORY_NEW, pageOffset)
    }

    companion object
}
