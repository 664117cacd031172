package unnamed

import com.google.gson.Gson
import com.torvetor.mods.model.entities.UtilsData
import com.torvetor.mods.model.repositories.PreferencesRepository

import java.util.concurrent.Callable

class PreferencesUtilsLoader(private val repository: PreferencesRepository) : Callable<UtilsData?> {
    @Throws(Exception::class)
    override fun call(): UtilsData? {
        // A missing key returns null without parsing. Stored text that Gson cannot parse makes
        // call throw.
        val json = repository.preferences.getString("utils_data", null)
            ?: return null
        return Gson().fromJson(json, UtilsData::class.java)
    }
}
