package unnamed

import com.torvetor.mods.ui.fragments.addon.AddonFragment

// Installs the addon once the gates are passed.
class AddonInstallCallback(private val fragment: AddonFragment) : () -> Unit {
    override fun invoke() {
        fragment.addonViewModel.onClickInstall()
    }
}
