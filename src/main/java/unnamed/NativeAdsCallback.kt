package unnamed

import com.torvetor.mods.model.ads.NativeAdLoader
import com.torvetor.mods.ui.fragments.AddonsViewModel
import com.torvetor.mods.utils.Utils
import java.util.LinkedList

/**
 * Mixes the loaded native ads into the page, one after every ADS_STEP addons, and posts it.
 */
class NativeAdsCallback(private val list: List<Any>, private val model: AddonsViewModel) : (LinkedList<Any>) -> Unit {
    override fun invoke(ads: LinkedList<Any>) {
        Utils.shuffleAny(list, ads, NativeAdLoader.ADS_STEP, ShuffleResultHandler(model))
    }
}
