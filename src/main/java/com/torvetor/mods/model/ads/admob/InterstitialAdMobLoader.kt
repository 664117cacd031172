/*
 * Preloads one interstitial with Vungle mediation extras and shows it on request. onDismissed is
 * the caller's continuation: it runs after the ad closes, or at once when nothing is shown. The
 * shared lastDismissTime enforces a ninety-second gap between ads across all instances. After a
 * dismissal the next ad is preloaded.
 */
package com.torvetor.mods.model.ads.admob

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.vungle.mediation.VungleInterstitialAdapter
import com.torvetor.mods.R

class InterstitialAdMobLoader {

    var ad: InterstitialAd? = null
    /**
     * Per instance, unlike the app-open loader's shared flag.
     */
    var isLoading = false

    /**
     * Only an in-flight load is skipped; calling with an ad cached requests again and replaces it
     * on success.
     */
    fun prepare(context: Context) {
        if (isLoading) {
            return
        }
        isLoading = true

        val adUnitId = context.getString(R.string.key_admob_interstitial)

        val extras = MediationUtils.getVungleExtras(context)

        val request = AdRequest.Builder()
            .addNetworkExtrasBundle(VungleInterstitialAdapter::class.java, extras)
            .build()

        InterstitialAd.load(
            context,
            adUnitId,
            request,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    ad = null
                    isLoading = false
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    this@InterstitialAdMobLoader.ad = ad
                    isLoading = false
                }
            }
        )
    }

    fun show(activity: Activity, onDismissed: () -> Unit) {
        // Example: dismissed at t and shown again at t+60,000; 60,000 < 90,000, so the caller
        // continues without an ad.
        if (System.currentTimeMillis() - lastDismissTime < NINETY_SECONDS) {
            onDismissed()
            return
        }

        ad?.let {
            it.fullScreenContentCallback = object : FullScreenContentCallback() {
                // The time is stamped before the caller continues, then the used ad is dropped and
                // the next one loads with the activity as context.
                override fun onAdDismissedFullScreenContent() {
                    lastDismissTime = System.currentTimeMillis()
                    onDismissed()
                    ad = null
                    prepare(activity)
                }

                // An ad that cannot show is dropped, and the caller continues without it.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    ad = null
                    onDismissed()
                }
            }
        } ?: run {
            onDismissed()
            return
        }

        ad?.show(activity) ?: onDismissed()
    }

    companion object {
        @JvmField
        var lastDismissTime = 0L

        private const val NINETY_SECONDS = 90_000L
    }
}
