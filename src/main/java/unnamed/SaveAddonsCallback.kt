package unnamed

import com.torvetor.mods.model.entities.MelonAddon
import com.torvetor.mods.ui.activities.splash.SplashViewModel

class SaveAddonsCallback(private val viewModel: SplashViewModel, private val onClear: () -> Unit) :
    Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        // An unchecked cast: a non-list p1 throws here, but wrong element types fail later.
        @Suppress("UNCHECKED_CAST") val addons = p1 as List<MelonAddon>
        val success = UnitCallbackLambda(onClear)
        // Both callbacks wrap the same onClear.
        val failure = ThrowableCallbackLambda(onClear)
        viewModel.runAsync(viewModel.database.saveAddons(addons), success, failure)
    }

}
