/*
 * Click listener that dismisses the given RewardedDialog whenever the view is clicked.
 */
package unnamed

import android.view.View
import com.torvetor.mods.ui.dialogs.RewardedDialog

class DismissClickListener(
    val dialog: RewardedDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
