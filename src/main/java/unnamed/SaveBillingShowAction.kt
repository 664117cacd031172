package unnamed

import com.torvetor.mods.model.repositories.PreferencesRepository
import io.reactivex.rxjava3.functions.Action

/**
 * Counts one more showing of the paywall; BillingShowCountCallable reads the count.
 */
class SaveBillingShowAction(private val repository: PreferencesRepository) : Action {
    override fun run() {
        val preferences = repository.getPreferences()
        val count = preferences.getInt(PreferencesRepository.BILLING_SHOW_START_COUNT, 0)
        preferences.edit().putInt(PreferencesRepository.BILLING_SHOW_START_COUNT, count + 1).apply()
    }
}
