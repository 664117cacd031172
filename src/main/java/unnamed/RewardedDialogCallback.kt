package unnamed

import com.torvetor.mods.ui.dialogs.RewardedDialog

class RewardedDialogCallback(private val dialog: RewardedDialog): (Boolean) -> Unit {

    /**
     * A false result changes nothing. The dialog closes only when rewardCount equals maxCount
     * exactly, so a count past it never dismisses.
     */
    override fun invoke(rewarded: Boolean) {
        if(rewarded) {
            dialog.apply {
                rewardCount++

                showProgress(false)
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
