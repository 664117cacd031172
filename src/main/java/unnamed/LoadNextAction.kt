package unnamed

import com.torvetor.mods.ui.fragments.free.FreeFragment

// Asks the fragment's view model to load the next page.
class LoadNextAction(private val fragment: FreeFragment) : () -> Unit {
    override fun invoke() {
        // The view model is read on each call, not captured.
        fragment.viewModel.loadNext()
    }
}
