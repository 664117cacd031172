/*
 * Loads a Yandex rewarded ad and shows it as soon as it loads, then passes onConsumed whether the
 * reward was granted. The loading flag drops calls made while a load is in flight and is cleared
 * when the load succeeds or fails. The rewarded flag starts false on each call, is set by
 * onRewarded and is reported on dismissal. A failed load reports false.
 */
package com.torvetor.mods.model.ads.yandex

import android.content.Context
import com.torvetor.mods.R
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.rewarded.Reward
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener

class YRewardedLoader {
    private var rewardedAd: RewardedAd? = null
    private var rewarded = false
    private var loading = false

    fun prepareAndShow(context: Context, onConsumed: ((rewarded: Boolean) -> Unit)) {
        // An overlapping call is ignored, and its onConsumed is never called.
        if (loading) return
        loading = true
        rewarded = false

        rewardedAd = RewardedAd(context)
        rewardedAd?.setAdUnitId(context.getString(R.string.key_yandex_rewarded))
        rewardedAd?.setRewardedAdEventListener(object : RewardedAdEventListener {
            override fun onAdLoaded() {
                loading = false
                rewarded = false
                rewardedAd?.show()
            }

            override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                loading = false
                rewarded = false
                // The failed ad stays in rewardedAd, but the next call replaces it with a new
                // instance.
                onConsumed.invoke(rewarded)
            }

            override fun onAdShown() {}

            override fun onAdDismissed() {
                // The result is delivered before the ad is dropped, and the next call builds a new
                // RewardedAd.
                onConsumed.invoke(rewarded)
                rewardedAd = null
            }

            override fun onAdClicked() {}
            override fun onLeftApplication() {}
            override fun onReturnedToApplication() {}

            override fun onRewarded(reward: Reward) {
                rewarded = true
            }

            override fun onImpression(impressionData: ImpressionData?) {}
        })
        rewardedAd?.apply {
            val adRequest = AdRequest.Builder().build()
            loadAd(adRequest)
        } ?: onConsumed.invoke(rewarded)
    }
}
