package unnamed

import com.torvetor.mods.ui.fragments.AddonsViewModel

// Asks a list's view model to load the next page.
class LoadNextAction(private val viewModel: AddonsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.loadNext()
    }
}
