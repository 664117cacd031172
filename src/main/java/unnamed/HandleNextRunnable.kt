package unnamed

import com.torvetor.mods.ui.activities.splash.SplashViewModel

/**
 * Waits for the splash animation to complete, checking every 500 ms, then posts the next event.
 */
class HandleNextRunnable(private val viewModel: SplashViewModel, private val kind: Int) : Runnable {
    override fun run() {
        if (viewModel.animationComplete) {
            PostSplashEvent(viewModel).invoke()
        } else {
            viewModel.postDelayed(HandleNextRunnable(viewModel, kind), 500)
        }
    }
}
