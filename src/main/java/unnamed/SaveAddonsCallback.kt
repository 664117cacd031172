package unnamed

import com.torvetor.mods.model.entities.MelonAddon
import com.torvetor.mods.ui.activities.splash.SplashViewModel

class SaveAddonsCallback(private val viewModel: SplashViewModel, private val onNext: () -> Unit) :
    Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        // An unchecked cast: a non-list result throws here, but wrong element types fail later.
        @Suppress("UNCHECKED_CAST") val addons = result as List<MelonAddon>
        val success = UnitCallbackLambda(onNext)
        // Both callbacks wrap the same onNext.
        val failure = ThrowableCallbackLambda(onNext)
        viewModel.runAsync(viewModel.database.saveAddons(addons), success, failure)
    }

}
