/*
 * Routes interstitial preparation and display to Yandex or AdMob by the network country check,
 * which prepare and show each make separately.
 */
package com.torvetor.mods.model.ads

import android.app.Activity
import android.content.Context
import com.torvetor.mods.model.ads.InitializerAds.Companion.isRussianCountry
import com.torvetor.mods.model.ads.admob.InterstitialAdMobLoader
import com.torvetor.mods.model.ads.yandex.YInterstitialAdLoader

class InterstitialLoader {

	private val adMobLoader = InterstitialAdMobLoader()
	private val yandexLoader = YInterstitialAdLoader()

	fun prepare(context: Context) {
		if (context.isRussianCountry()) {
			yandexLoader.prepare(context)
		} else {
			adMobLoader.prepare(context)
		}
	}

	fun show(activity: Activity, onDismissed: () -> Unit) {
		// show checks the country again, so if the result differs from prepare's, the other
		// network's loader is asked to show.
		if (activity.isRussianCountry()) {
			yandexLoader.show(onDismissed)
		} else {
			adMobLoader.show(activity, onDismissed)
		}
	}

	fun destroy() {
		yandexLoader.destroy()
	}

}
