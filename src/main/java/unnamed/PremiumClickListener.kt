/*
 * On click, runs the rewarded dialog's premium handler first, then closes that dialog.
 */
package unnamed

import android.view.View
import com.torvetor.mods.ui.dialogs.RewardedDialog

class PremiumClickListener(val dialog: RewardedDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.onClickPremium()
        dialog.dismiss()
    }
}
