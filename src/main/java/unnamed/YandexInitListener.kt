package unnamed

import com.torvetor.mods.model.ads.InitializerAds
import com.yandex.mobile.ads.common.InitializationListener

// Completion listener for the Yandex ads SDK initialization.
object YandexInitListener : InitializationListener {
    // Marks the ads SDK as initialized, as AdsInitListener does for Google.
    override fun onInitializationCompleted() {
        InitializerAds.adsInitialized = true
    }
}
