/*
 * Shows a rewarded ad through Yandex or AdMob by network country and reports the outcome through
 * onConsumed.
 */
package com.torvetor.mods.model.ads

import android.app.Activity
import com.torvetor.mods.model.ads.InitializerAds.Companion.isRussianCountry
import com.torvetor.mods.model.ads.admob.RewardedAdMobLoader
import com.torvetor.mods.model.ads.yandex.YRewardedLoader

class RewardedLoader() {

	private var adMobLoader = RewardedAdMobLoader()
	private var yandexLoader = YRewardedLoader()

	fun prepareAndShow(activity: Activity, onConsumed: (Boolean)->Unit) {
		if (activity.isRussianCountry()) {
			yandexLoader.prepareAndShow(activity, onConsumed)
		} else {
			// The trailing lambda on the AdMob path reports false to onConsumed.
			adMobLoader.prepareAndShow(activity, onConsumed){
				onConsumed.invoke(false)
			}
		}
	}
}
