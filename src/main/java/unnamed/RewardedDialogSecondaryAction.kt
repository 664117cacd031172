package unnamed

import com.torvetor.mods.model.billing.BillingConstants
import com.torvetor.mods.ui.fragments.addon.AddonFragment

// The rewarded dialog's Premium button starts the subscription purchase.
class RewardedDialogSecondaryAction(private val fragment: AddonFragment) : () -> Unit {
    override fun invoke() {
        fragment.billingManager.subscribe(BillingConstants.PREMIUM_SUB) {}
    }
}
