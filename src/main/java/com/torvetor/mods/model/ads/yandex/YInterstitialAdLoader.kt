package com.torvetor.mods.model.ads.yandex

import android.content.Context
import com.torvetor.mods.R
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener

class YInterstitialAdLoader {
    private var loading = false
    private var interstitialAd: InterstitialAd? = null
    private var onClosed: (() -> Unit)? = null

    fun prepare(context: Context) {
        if (loading) return
        loading = true
        // Cleared so a callback stored by an earlier show is not run by this ad's events.
        onClosed = null

        interstitialAd = InterstitialAd(context)
        interstitialAd?.setAdUnitId(context.getString(R.string.key_yandex_interstitial))

        interstitialAd?.setInterstitialAdEventListener(object : InterstitialAdEventListener {
            override fun onAdLoaded() {
                loading = false
            }

            override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                loading = false
                // The ad that failed is dropped, so show runs next at once instead of showing it.
                interstitialAd = null
            }

            override fun onAdShown() {
                lastTimeMillis = System.currentTimeMillis()
            }

            override fun onAdDismissed() {
                onClosed?.invoke()
                // A new ad is requested right after dismissal, so the next show can find one
                // loaded.
                this@YInterstitialAdLoader.prepare(context)
            }

            override fun onAdClicked() {}
            override fun onLeftApplication() {}
            override fun onReturnedToApplication() {}
            override fun onImpression(impressionData: ImpressionData?) {}
        })

        interstitialAd?.apply {
            val adRequest = AdRequest.Builder().build()
            loadAd(adRequest)
        }
    }

    fun show(next: (() -> Unit)) {
        // Only a loaded ad is shown, and only then is next kept for its dismissal. While loading,
        // or with no ad, next runs at once.
        if (!loading && interstitialAd != null) {
            onClosed = next
            interstitialAd?.show()
        } else next.invoke()
    }

    fun destroy() {
        // After this, show runs next at once until prepare is called again.
        interstitialAd?.destroy()
        interstitialAd = null
    }

    companion object {
        // Time at which an interstitial was last shown
        var lastTimeMillis: Long = 0L
    }
}
