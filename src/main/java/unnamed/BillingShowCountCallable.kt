/*
 * A Callable that reads the stored billing_show_start_count preference and returns 0 if it has
 * never been saved.
 */
package unnamed

import com.torvetor.mods.model.repositories.PreferencesRepository
import java.util.concurrent.Callable

class BillingShowCountCallable(
    private val repository: PreferencesRepository,
) : Callable<Int> {
    override fun call(): Int {
        return repository.getPreferences().getInt("billing_show_start_count", 0)
    }
}
