/*
 * An RxJava Action that rebuilds the given addons and stores them. Each rebuilt addon keeps the
 * rewardedCount of the stored addon with the same resource, and takes its maxRewardCount from its
 * category. Stored addons are read once, before any writes, and the whole list is written with one
 * insertAll call.
 */
package unnamed

import com.torvetor.mods.model.entities.MelonAddon
import com.torvetor.mods.model.repositories.DatabaseRepository
import io.reactivex.rxjava3.functions.Action

class AddonsInsertAction(
    private val repository: DatabaseRepository,
    private val addons: List<MelonAddon>
): Action {

    override fun run() {
        // The snapshot is taken up front, so every addon is matched against the contents as they
        // were before this run.
        val oldAddons = arrayListOf<MelonAddon>().apply { addAll(repository.getAddonsDao().getAll()) }
        val newAddons = arrayListOf<MelonAddon>()

        for (addon in addons) {
            var rewardedCount = 0

            for (oldAddon in oldAddons) {
                // The first stored match wins. If there is no match the count stays 0, so a new
                // resource starts with 0 rewards.
                if (addon.resource == oldAddon.resource) {
                    rewardedCount = oldAddon.rewardedCount
                    break
                }
            }

            // Both "new" and "premium" categories get a reward goal of 1; any other category gives
            // 0.
            val hasRewardGoal = addon.category == MelonAddon.CATEGORY_NEW
                    || addon.category == MelonAddon.CATEGORY_PREMIUM

            newAddons.add(MelonAddon(
                title = addon.title,
                preview = addon.preview,
                resource = addon.resource,
                description = addon.description,
                images = addon.images,
                category = addon.category,
                maxRewardCount = if (hasRewardGoal) 1 else 0,
                rewardedCount = rewardedCount
            ))
        }

        repository.getAddonsDao().insertAll(newAddons)
    }
}
