/*
 * Loads premium addons page by page. On the first bind, it counts premium addons asynchronously,
 * stores the result as the offset and only then loads. A later bind, such as after view
 * recreation, clears the ads instead of reloading.
 */
package com.torvetor.mods.ui.fragments.premium

import com.torvetor.mods.model.entities.MelonAddon
import com.torvetor.mods.model.manager.ResourceManager
import com.torvetor.mods.model.repositories.DatabaseRepository
import com.torvetor.mods.ui.fragments.AddonsViewModel

class PremiumViewModel(resources: ResourceManager, database: DatabaseRepository)
    : AddonsViewModel(resources, database) {

    /**
     * Stays 0 until the asynchronous count returns.
     */
    private var pageOffset = 0

    fun bind() {
        if (isFirstBind()) {
            val count = database.getAddonsDao().countByCategory(MelonAddon.CATEGORY_PREMIUM)
            runAsync(count) { pageOffset ->
                this.pageOffset = pageOffset
                loadNext()
            }
        } else {
            // Обновление рекламы на экране, после первого показа
            clearAds()
        }
    }

    /**
     * Always reads the current pageOffset, so a call before the count arrives uses 0.
     */
    override fun loadNext() = loadWithOffset(MelonAddon.CATEGORY_PREMIUM, pageOffset)

    companion object
}
