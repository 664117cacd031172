/*
 * Builds an adaptive anchored banner on each call, sized to the screen width in dp, and requests
 * it with Facebook mediation extras. On load the container becomes visible and receives the view.
 * On failure the container is hidden and the caller's onError runs.
 */
package com.torvetor.mods.model.ads.admob

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.google.ads.mediation.facebook.FacebookAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.torvetor.mods.R

class BannerAdMobLoader {

    fun prepareAndShow(
        activity: Activity,
        containerView: ViewGroup,
        onError: () -> Unit = {}
    ) {
        // A new AdView is created on each call.
        val adView = AdView(activity).apply {
            adUnitId = activity.resources.getString(R.string.key_admob_banner)

            val displayMetrics = containerView.resources.displayMetrics

            // Width in dp is pixels divided by density, truncated: 1080 px at density 2.75 gives
            // 392.7, so 392.
            adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                activity,
                (displayMetrics.widthPixels / displayMetrics.density).toInt()
            )

            adListener = object : AdListener() {
                // The view is never added on failure; hide sets GONE rather than removing existing
                // children.
                override fun onAdFailedToLoad(error: LoadAdError) {
                    hide(containerView)
                    onError()
                }

                override fun onAdLoaded() {
                    containerView.visibility = View.VISIBLE
                    // A refresh loads again into the view that is already in the container.
                    if (this@apply.parent == null) containerView.addView(this@apply)
                }
            }
        }

        // The extras are keyed by FacebookAdapter, so only that mediation adapter reads them.
        val extras = MediationUtils.getFacebookExtras()

        val request = AdRequest.Builder()
            .addNetworkExtrasBundle(FacebookAdapter::class.java, extras)
            .build()

        adView.loadAd(request)
    }

    fun hide(containerView: ViewGroup) {
        containerView.visibility = View.GONE
    }
}
