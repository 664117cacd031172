/*
 * Loads native ads into a LinkedList through Yandex or AdMob, chosen by network country on each
 * load call.
 */
package com.torvetor.mods.model.ads

import android.content.Context
import androidx.annotation.IntRange
import com.torvetor.mods.model.ads.InitializerAds.Companion.isRussianCountry
import com.torvetor.mods.model.ads.admob.NativeAdMobLoader
import com.torvetor.mods.model.ads.yandex.YNativeAdLoader
import java.util.LinkedList

/**
 * adsCount is annotated to the range 1 to 5 and is forwarded unchanged to both loaders, which are
 * built up front whichever one load later picks.
 */
class NativeAdLoader(
	private val context: Context,
	@Suppress("SpellCheckingInspection")
	@IntRange(from = 1, to = 5)
	adsCount: Int
) {
	companion object {
		const val ADS_STEP = 4
	}

	private val adMobLoader = NativeAdMobLoader(context, adsCount)
	private val yandexLoader = YNativeAdLoader(context, adsCount)

	fun load(onComplete: (LinkedList<Any>) -> Unit) {
		if (context.isRussianCountry()) {
			yandexLoader.load(onComplete)
		} else {
			adMobLoader.load(onComplete)
		}
	}
}
