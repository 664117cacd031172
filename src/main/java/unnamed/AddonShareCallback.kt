package unnamed

import com.torvetor.mods.ui.fragments.addon.AddonFragment

// Shares the addon once the gates are passed.
class AddonShareCallback(private val fragment: AddonFragment) : () -> Unit {
    override fun invoke() {
        fragment.addonViewModel.onClickShare()
    }
}
