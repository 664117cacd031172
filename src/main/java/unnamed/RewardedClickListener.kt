package unnamed

import android.view.View
import com.torvetor.mods.ui.dialogs.RewardedDialog

/**
 * Loads and shows a rewarded ad; RewardedDialogCallback counts the reward.
 */
class RewardedClickListener(val dialog: RewardedDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.showProgress(true)
        dialog.loader?.prepareAndShow(dialog.activity, RewardedDialogCallback(dialog))
    }
}
