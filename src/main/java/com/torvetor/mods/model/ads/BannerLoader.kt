/*
 * Shows a banner ad through Yandex when the network country check matches and through AdMob
 * otherwise, and hides a banner by collapsing its container.
 */
package com.torvetor.mods.model.ads

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.torvetor.mods.model.ads.InitializerAds.Companion.isRussianCountry
import com.torvetor.mods.model.ads.admob.BannerAdMobLoader
import com.torvetor.mods.model.ads.yandex.YBannerAdLoader

class BannerLoader {

	private val adMobLoader = BannerAdMobLoader()
	private val yandexLoader = YBannerAdLoader()

	/**
	 * The country is checked on every call, so the chosen network can differ between calls.
	 */
	fun prepareAndShow(activity: Activity, containerView: ViewGroup) {
		if (activity.isRussianCountry()) {
			yandexLoader.prepareAndShow(activity, containerView)
		} else {
			adMobLoader.prepareAndShow(activity, containerView)
		}
	}

	fun hide(containerView: ViewGroup) {
		containerView.visibility = View.GONE
	}

}
