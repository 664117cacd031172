package unnamed

import com.torvetor.mods.ui.activities.splash.SplashViewModel
import com.torvetor.mods.ui.fragments.addon.AddonViewModel
import com.torvetor.mods.utils.forceDelete
import io.reactivex.rxjava3.functions.Action
import java.io.File

/**
 * Clears the addon download cache at startup, so files of a refreshed catalogue are fetched anew.
 */
class ForceDeleteAction(private val viewModel: SplashViewModel) : Action {
    override fun run() {
        File(viewModel.resources.appFilesDir, AddonViewModel.ROOT_DIR).forceDelete()
    }
}
