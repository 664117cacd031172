package unnamed

import com.torvetor.mods.ui.fragments.addon.AddonFragment

/**
 * Called with the new count after each reward: the next click skips the dialog once the count
 * reaches the goal, and the count is saved with the addon.
 */
class RewardedDialogPrimaryAction(private val fragment: AddonFragment) : (Int) -> Unit {
    override fun invoke(count: Int) {
        fragment.rewardedProgress = count
        fragment.addonViewModel.onCompleteRewarded(count)
    }
}
