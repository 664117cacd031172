package unnamed

import com.torvetor.mods.ui.fragments.addon.AddonViewModel
import com.torvetor.mods.utils.UnzipUtils
import io.reactivex.rxjava3.functions.Action
import java.io.File

/**
 * Unzips the addon into the game's folders: kind 1 into Mods, any other kind into Saves.
 */
class InstallAction(private val viewModel: AddonViewModel, private val file: File, private val kind: Int) : Action {
    override fun run() {
        val dir = if (kind == 1) AddonViewModel.MELON_DIR_MODS else AddonViewModel.MELON_DIR_SAVES
        UnzipUtils.unzip(viewModel.resources.appContext, file, dir)
    }
}
