package unnamed

import android.os.Handler
import com.torvetor.mods.model.ads.InitializerAds
import com.torvetor.mods.model.ads.admob.AppOpenAdMobLoader

class ShowAfterDelayRunnable(
    private val timeStart: Long,
    private val loader: AppOpenAdMobLoader,
    private val handler: Handler
) : Runnable {

    /**
     * Shows the ad once it is available. While a load is still in flight it checks again every
     * 500 ms, until InitializerAds.TIME_OUT has passed since timeStart.
     */
    override fun run() {
        if (!loader.isShowing && loader.isAdAvailable()) {
            loader.showAd()
        } else if (AppOpenAdMobLoader.isLoading
            && System.currentTimeMillis() - timeStart < InitializerAds.TIME_OUT
        ) {
            handler.postDelayed(this, 500L)
        }
    }
}
