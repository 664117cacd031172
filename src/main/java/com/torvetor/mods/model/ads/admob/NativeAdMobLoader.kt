/*
 * Requests up to five native ads in one loadAds call and hands the collected list to onComplete.
 * NativeAdCollector and the failure listener share one counter and one list. Each failure raises
 * the counter, and onComplete runs when the count is reached, with whatever the list holds.
 */
package com.torvetor.mods.model.ads.admob

import android.content.Context
import androidx.annotation.IntRange
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.torvetor.mods.R
import java.util.LinkedList
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min
import unnamed.NativeAdCollector

class NativeAdMobLoader(val context: Context, @IntRange(from = 1, to = 5) val adsCount: Int) {

    fun load(
        onComplete: (list: LinkedList<Any>) -> Unit
    ) {
        // Mutable box, so the collector and the anonymous listener update the same count.
        val cnt = Ref.IntRef()

        // Clamped to 1..5: adsCount 7 becomes 5, and 0 becomes 1.
        val count = max(1, min(5, adsCount))
        val list = LinkedList<Any>()

        val loader = AdLoader.Builder(
            context,
            context.resources.getString(R.string.key_admob_native)
        )
            .forNativeAd(NativeAdCollector(cnt, list, count, onComplete))
            .withAdListener(object : AdListener() {
                // Example: with count 3, onComplete runs once the counter reaches 3, even if the
                // list is empty.
                override fun onAdFailedToLoad(error: LoadAdError) {
                    cnt.element += 1

                    if (cnt.element >= count) {
                        onComplete(list)
                    }
                }
            })
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setReturnUrlsForImageAssets(true)
                    .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_SQUARE)
                    .build()
            )
            .build()

        val request = AdRequest.Builder().build()

        loader.loadAds(request, count)
    }

    companion object {
        const val ADS_STEP = 4
    }
}
