/*
 * Gates an action on connectivity and unlock state. When offline it shows a network snackbar and
 * stops. A purchase runs onUnlocked directly, otherwise the reward dialog receives it.
 */
package com.torvetor.mods.ui.fragments.addon

import com.torvetor.mods.R
import com.torvetor.mods.model.manager.NetworkMonitor
import com.torvetor.mods.utils.showSnackBar

class NetworkGateAction(
    private val fragment: AddonFragment,
    private val onUnlocked: () -> Unit
) : () -> Unit {

    override fun invoke() {
        if (!NetworkMonitor.isNetworkConnected()) {
            // With no binding, the offline case returns without showing anything.
            fragment.binding?.root?.let { root ->
                showSnackBar(
                    root,
                    fragment.getString(R.string.message_network_error),
                    false
                )
            }
            return
        }

        if (fragment.billingManager.isPurchased()) {
            onUnlocked()
        } else {
            fragment.showRewardDialog(onUnlocked)
        }
    }
}
