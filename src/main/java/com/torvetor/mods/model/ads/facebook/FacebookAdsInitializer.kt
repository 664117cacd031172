/*
 * Runs next once the Audience Network SDK is ready: at once if it is already initialized,
 * otherwise from the init listener after initialization finishes.
 */
package com.torvetor.mods.model.ads.facebook

import android.content.Context
import com.facebook.ads.AudienceNetworkAds

object FacebookAdsInitializer {

    fun initialize(context: Context?, next: () -> Unit) {
        if (!AudienceNetworkAds.isInitialized(context)) {
            AudienceNetworkAds
                    .buildInitSettings(context)
                    .withInitListener { next.invoke() }
                    .initialize()
        } else next.invoke()
    }
}
