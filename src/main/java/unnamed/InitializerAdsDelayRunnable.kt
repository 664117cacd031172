package unnamed

import com.torvetor.mods.model.ads.InitializerAds

class InitializerAdsDelayRunnable(
    private val ads: InitializerAds,
    private val next: () -> Unit,
    private val startTime: Long
): Runnable {

    /**
     * Next and startTime are handed to runWhenReady only when this runnable executes.
     */
    override fun run() {
        ads.runWhenReady(next, startTime)
    }
}
