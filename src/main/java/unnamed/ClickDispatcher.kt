package unnamed

import android.view.View
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.torvetor.mods.ui.fragments.addon.AddonFragment

// Shared click listener; [kind] selects which action runs on [target].
class ClickDispatcher(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any kind other than 0 assumes an AddonFragment target; a mismatched target throws
        // ClassCastException on click.
        when (kind) {
            0 -> StyledPlayerControlView.a(target as StyledPlayerControlView)
            else -> (target as AddonFragment).runWithStoragePermission(AddonFragmentCallback(target))
        }
    }
}
