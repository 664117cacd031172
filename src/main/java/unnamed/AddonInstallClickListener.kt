/*
 * On every click, hands a new AddonInstallCallback for its fragment to the fragment's
 * runWithStoragePermission.
 */
package unnamed

import android.view.View
import com.torvetor.mods.ui.fragments.addon.AddonFragment

class AddonInstallClickListener(val fragment: AddonFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.runWithStoragePermission(AddonInstallCallback(fragment))
    }
}
