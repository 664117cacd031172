/*
 * Download button handler: the view model's download runs only through the fragment's
 * storage-permission gate.
 */
package unnamed

import android.view.View
import com.torvetor.mods.ui.fragments.addon.AddonFragment

class AddonDownloadClickListener(val fragment: AddonFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.runWithStoragePermission { fragment.addonViewModel.onClickDownload() }
    }
}
