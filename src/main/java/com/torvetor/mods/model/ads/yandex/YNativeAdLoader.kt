/*
 * Requests several Yandex native ads in one bulk load and hands them to onComplete in a
 * LinkedList. Both listener callbacks call onComplete, so the caller gets a result whether or not
 * the load succeeds, with an empty list on failure.
 */
package com.torvetor.mods.model.ads.yandex

import android.content.Context
import androidx.annotation.IntRange
import com.torvetor.mods.R
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import com.yandex.mobile.ads.nativeads.NativeBulkAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeBulkAdLoader
import java.util.LinkedList
import kotlin.math.max
import kotlin.math.min

class YNativeAdLoader(
    private val context: Context,
    @IntRange(from = 1, to = 5)
    private val adsCount: Int
) {

    fun load(onComplete: (LinkedList<Any>) -> Unit) {
        // Clamps the count at run time, because the annotation is only a lint hint: for example, 0
        // becomes 1 and 8 becomes 5.
        val adsCount = max(1, min(5, adsCount))
        // A new list is made for each call, so separate loads never share results.
        val ads = LinkedList<Any>()
        val bulkAdLoader = NativeBulkAdLoader(context)
        bulkAdLoader.setNativeBulkAdLoadListener(object : NativeBulkAdLoadListener {
            override fun onAdsLoaded(nativeAds: List<NativeAd>) {
                ads.addAll(nativeAds)
                onComplete.invoke(ads)
            }

            override fun onAdsFailedToLoad(adRequestError: AdRequestError) {
                // Nothing was added to the list, so onComplete receives an empty list.
                onComplete.invoke(ads)
            }
        })
        val adRequestConfiguration =
            NativeAdRequestConfiguration.Builder(context.getString(R.string.key_yandex_native))
                .setShouldLoadImagesAutomatically(true)
                .build()
        bulkAdLoader.loadAds(adRequestConfiguration, adsCount)
    }
}
