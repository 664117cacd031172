package unnamed

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.torvetor.mods.model.ads.InitializerAds

// Completion listener for the ads SDK initialization.
object AdsInitListener : OnInitializationCompleteListener {
    // Marks the ads SDK as initialized; the status itself is not inspected.
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        // Nothing here resets the flag, so it stays true once set.
        InitializerAds.adsInitialized = true
    }
}
