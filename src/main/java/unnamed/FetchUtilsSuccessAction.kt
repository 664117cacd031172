package unnamed

import com.torvetor.mods.model.entities.UtilsData
import com.torvetor.mods.ui.activities.splash.SplashViewModel

/**
 * Stores the fetched utils data, then goes on to the addons (onNext); when it cannot be stored,
 * the addons are skipped (onExit).
 */
class FetchUtilsSuccessAction(
    private val viewModel: SplashViewModel,
    private val onNext: () -> Unit,
    private val onExit: () -> Unit
) : (UtilsData) -> Unit {
    override fun invoke(data: UtilsData) {
        viewModel.runAsync(viewModel.preferences.saveUtilsData(data), { saved ->
            if (saved) onNext() else onExit()
        }, ThrowableCallbackLambda(onExit))
    }
}
