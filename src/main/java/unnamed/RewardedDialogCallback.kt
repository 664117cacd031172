package unnamed

import com.torvetor.mods.ui.dialogs.RewardedDialog

class RewardedDialogCallback(private val dialog: RewardedDialog): (Boolean) -> Unit {

    /**
     * A false result (no reward, or no ad) only hides the spinner. The dialog closes only when
     * rewardCount equals maxCount exactly, so a count past it never dismisses.
     */
    override fun invoke(rewarded: Boolean) {
        dialog.showProgress(false)
        if(rewarded) {
            dialog.apply {
                rewardCount++

                updateRewardText(rewardCount, maxCount)
                onRewardedCount(rewardCount)
                if(rewardCount == maxCount) {
                    onCompleteAllRewarded()
                    dismiss()
                }
            }
        }
    }
}
