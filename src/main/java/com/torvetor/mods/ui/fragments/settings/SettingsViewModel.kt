/*
 * Turns a tapped settings entry into a navigation request. The help entry opens the help screen
 * with an empty bundle, and every other entry opens the info screen with a raw id argument. All of
 * them use the same fade animations.
 */
package com.torvetor.mods.ui.fragments.settings

import android.os.Bundle
import androidx.navigation.NavOptions
import com.torvetor.mods.R
import com.torvetor.mods.ui.BaseFragmentViewModel
import com.torvetor.mods.ui.fragments.info.InfoViewModel

class SettingsViewModel : BaseFragmentViewModel() {

    /**
     * The same fade is used for enter, exit and both pop directions.
     */
    private val navOptions:NavOptions = NavOptions.Builder()
        .setEnterAnim(R.anim.fade_in)
        .setExitAnim(R.anim.fade_out)
        .setPopEnterAnim(R.anim.fade_in)
        .setPopExitAnim(R.anim.fade_out)
        .build()


    /**
     * Packs the destination, the arguments and the animations into one Triple for startFragment.
     */
    private fun openInfo(modelID: Int) = startFragment(
        Triple(R.id.nav_fragment_info, Bundle().apply {
            putInt(InfoViewModel.KEY_INFO_RAW_ID, modelID)
        }, navOptions)
    )

    /**
     * Used as an expression, this when must cover every SettingsType, so adding an entry will not
     * compile until it has a branch.
     */
    fun onClickSettingsType(type: SettingsType) = when (type) {
        SettingsType.TERMS_OF_USE -> openInfo(InfoViewModel.TERMS_OF_USE)
        SettingsType.PRIVACY_POLICY -> openInfo(InfoViewModel.PRIVACY_POLICY)
        SettingsType.SUBSCRIPTION_INFO -> openInfo(InfoViewModel.SUBSCRIPTION_INFO)
        SettingsType.HELP -> startFragment(
            Triple(R.id.nav_fragment_help, Bundle(), navOptions)
        )
    }
}
