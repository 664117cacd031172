/*
 * Creates a Yandex banner view with a flexible 320 by 50 size, makes the container visible and
 * starts a load. The view is added to the container only after an ad has loaded.
 */
package com.torvetor.mods.model.ads.yandex

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.torvetor.mods.R
import com.yandex.mobile.ads.banner.AdSize
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData

class YBannerAdLoader {

    /**
     * Each call builds a new view, so a second call on the same container adds a second banner
     * once that one loads.
     */
    fun prepareAndShow(activity: Activity, containerView: ViewGroup) {
        val adView = BannerAdView(containerView.context)
        adView.setAdUnitId(activity.getString(R.string.key_yandex_banner))
        adView.setAdSize(AdSize.flexibleSize(320, 50))

        // The container is shown before any ad arrives and stays visible if the load fails.
        containerView.visibility = View.VISIBLE
        adView.setBannerAdEventListener(object : BannerAdEventListener {
            override fun onAdLoaded() {
                // A refresh loads again into the view that is already in the container.
                if (adView.parent == null) containerView.addView(adView)
            }

            // A failure leaves the container with no banner, and nothing here retries the load.
            override fun onAdFailedToLoad(adRequestError: AdRequestError) {}
            override fun onAdClicked() {}
            override fun onLeftApplication() {}
            override fun onReturnedToApplication() {}
            override fun onImpression(impressionData: ImpressionData?) {}
        })

        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }
}
