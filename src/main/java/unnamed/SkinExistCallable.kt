package unnamed

import com.torvetor.mods.model.repositories.PreferencesRepository
import java.util.concurrent.Callable

/**
 * True when the skin at resourcePath is among the visible skins stored in the preferences.
 */
class SkinExistCallable(
    private val repository: PreferencesRepository,
    private val resourcePath: String?,
    private val kind: Int
) : Callable<Boolean> {
    override fun call(): Boolean = repository.getPreferences()
        .getStringSet(PreferencesRepository.SP_SKINS_VISIBLE, null)
        ?.contains(resourcePath) == true
}
