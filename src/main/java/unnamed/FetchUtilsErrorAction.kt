package unnamed

import com.torvetor.mods.ui.activities.splash.SplashViewModel

/**
 * The utils data (or the addons) could not be fetched: startup still goes on to the next screen.
 */
class FetchUtilsErrorAction(private val viewModel: SplashViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.postDelayed(HandleNextRunnable(viewModel, 4), 500)
    }
}
