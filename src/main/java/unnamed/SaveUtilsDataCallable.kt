package unnamed

import com.google.gson.Gson
import com.torvetor.mods.model.entities.UtilsData
import com.torvetor.mods.model.repositories.PreferencesRepository
import java.util.concurrent.Callable

/**
 * Stores the utils data as JSON where PreferencesUtilsLoader reads it; true when it was written.
 */
class SaveUtilsDataCallable(
    private val repository: PreferencesRepository,
    private val data: UtilsData
) : Callable<Boolean> {
    override fun call(): Boolean = repository.getPreferences().edit()
        .putString(PreferencesRepository.UTILS_DATA, Gson().toJson(data))
        .commit()
}
