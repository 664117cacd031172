package unnamed

import com.google.gson.Gson
import com.torvetor.mods.model.entities.UtilsData
import com.torvetor.mods.model.repositories.PreferencesRepository

import java.util.concurrent.Callable

class PreferencesUtilsLoader(private val repository: PreferencesRepository) : Callable<UtilsData> {
    @Throws(Exception::class)
    override fun call(): UtilsData {
        // A missing key gives empty utils data without parsing, so callers show their defaults.
        // Stored text that Gson cannot parse makes call throw.
        val json = repository.getPreferences().getString(PreferencesRepository.UTILS_DATA, null)
            ?: return UtilsData(billingData = null, tutorial = null)
        return Gson().fromJson(json, UtilsData::class.java)
    }
}
