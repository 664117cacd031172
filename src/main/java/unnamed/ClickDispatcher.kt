package unnamed

import android.view.View
import com.torvetor.mods.ui.fragments.addon.AddonFragment

// Shared click listener; [kind] selects which action runs on [target].
class ClickDispatcher(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Every kind assumes an AddonFragment target; a mismatched target throws
        // ClassCastException on click.
        when (kind) {
            else -> (target as AddonFragment).runWithStoragePermission(AddonShareCallback(target))
        }
    }
}
