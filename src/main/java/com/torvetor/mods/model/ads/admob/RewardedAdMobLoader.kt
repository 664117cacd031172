/*
 * Loads a Google Mobile Ads rewarded ad and shows it in the given activity as soon as it arrives,
 * then tells onConsumed whether the reward was earned. The loading flag blocks overlapping loads
 * and is cleared on both load outcomes. The rewarded flag is reset on load, set by the reward
 * listener given to show, and read when the ad is dismissed.
 */
package com.torvetor.mods.model.ads.admob

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.vungle.mediation.VungleAdapter
import com.torvetor.mods.R

class RewardedAdMobLoader {
    private var rewardedAd: RewardedAd? = null
    private var rewarded: Boolean = false
    private var loading: Boolean = false

    fun prepareAndShow(
        activity: Activity,
        onConsumed: (rewarded: Boolean) -> Unit,
        onError: () -> Unit = fun(){}
    ) {
        // A call made during a load returns without invoking either callback, so that caller hears
        // nothing.
        if (loading) return
        loading = true

        val adUnitId = activity.getString(R.string.key_admob_rewarded)

        val extras = MediationUtils.getVungleExtras(activity)
        val adRequest: AdRequest = AdRequest.Builder()
            .addNetworkExtrasBundle(VungleAdapter::class.java, extras)
            .build()
        RewardedAd.load(
            activity,
            adUnitId,
            adRequest,
            object : RewardedAdLoadCallback() {
                // A load failure goes to onError, not onConsumed, and clearing loading lets the
                // next call start a fresh load.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    rewardedAd = null
                    loading = false
                    onError()
                }

                override fun onAdLoaded(ad: RewardedAd) {
                    this@RewardedAdMobLoader.rewardedAd = ad
                    loading = false
                    // Reset here so a reward from an earlier ad is not reported for this one.
                    rewarded = false
                    rewardedAd?.apply {
                        this.fullScreenContentCallback = object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                // If the user closed the ad before earning the reward, the flag is
                                // still false here.
                                onConsumed(rewarded)
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                rewardedAd = null
                                onConsumed(false)
                            }
                        }
                        // The reward listener only sets the flag, and the result is delivered on
                        // dismissal.
                        this.show(activity) {
                            rewarded = true
                        }
                    } ?: onConsumed(false)
                }
            }
        )
    }
}
