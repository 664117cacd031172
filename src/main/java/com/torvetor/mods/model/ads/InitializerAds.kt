/*
 * Starts the ad SDKs and then calls the caller's next callback once ads are reported ready or a
 * timeout passes. initialize takes one of two paths by network country: the Yandex SDK alone, or
 * consent settings and SDK starts for Unity, AppLovin, Vungle, Facebook and Google Mobile Ads.
 * Both paths end in runWhenReady, which polls the shared companion flag adsInitialized on the main
 * looper.
 */
package com.torvetor.mods.model.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import androidx.fragment.app.FragmentActivity
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkSettings
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.appset.AppSet
import com.google.android.gms.appset.AppSetIdClient
import com.unity3d.ads.metadata.MetaData
import com.vungle.mediation.VungleConsent
import com.vungle.warren.InitCallback
import com.vungle.warren.Vungle
import com.vungle.warren.VungleSettings
import com.vungle.warren.error.VungleException
import com.torvetor.mods.R
import com.torvetor.mods.model.ads.facebook.FacebookAdsInitializer
import com.yandex.mobile.ads.common.MobileAds as Yandex
import java.lang.System.currentTimeMillis
import unnamed.AdsInitListener
import unnamed.AppSetIdContinuation
import unnamed.InitializerAdsDelayRunnable
import unnamed.AppSetIdSuccessListener
import unnamed.YandexInitListener

class InitializerAds(
	private val activity: FragmentActivity,
) {

	/**
	 * next runs from runWhenReady, either at once if the flag is already set or later on the main
	 * looper, or directly from the catch if the Google setup throws.
	 */
	fun initialize(next: () -> Unit) {
		if (getAppContext().isRussianCountry()) {
			Yandex.initialize(getAppContext(), YandexInitListener)
			Yandex.enableDebugErrorIndicator(false)
			runWhenReady(next, currentTimeMillis())
		} else {
			val metaData = MetaData(getAppContext())
			//set the user's consent status
			metaData["gdpr.consent"] = true
			metaData.commit()

			// Indicate to the SDK that the user has given consent
			AppLovinPrivacySettings.setHasUserConsent(true, getAppContext());

			// Indicate to the SDK that the user is age restricted
			AppLovinPrivacySettings.setIsAgeRestrictedUser(true, getAppContext());
			AppLovinSdk.getInstance(
				activity.getString(R.string.key_applovin_sdk),
				AppLovinSdkSettings(getAppContext()), getAppContext()
			).initializeSdk()

			// The current consent status and message version are read and passed back unchanged.
			val gdprStatus = VungleConsent.getCurrentVungleConsent()

			val gdprStatusVersion = VungleConsent.getCurrentVungleConsentMessageVersion()

			//Update the GDPR consent status in Vungle SDK
			VungleConsent.updateConsentStatus(gdprStatus, gdprStatusVersion)

			Vungle.updateUserCoppaStatus(true)

			// 51 MB for init, 50 MB for ads
			val settings = VungleSettings.Builder()
				.setMinimumSpaceForInit(53477376L)
				.setMinimumSpaceForAd(52428800L)
				.build()

			Vungle.init(
				activity.getString(R.string.key_vungle_app_id),
				getAppContext(),
				object : InitCallback {
					override fun onSuccess() {
					}

					override fun onError(throwable: VungleException?) {
					}

					override fun onAutoCacheAdAvailable(placementId: String?) {
					}
				},
				settings
			)

			// An exception from the Google path is caught so that the caller's flow still
			// continues.
			try {
				initializeGoogleAds(next)
			} catch (e: Exception) {
				next()
			}
		}
	}

	private fun initializeGoogleAds(next: () -> Unit) {
		// Copies the current request configuration, adds the child-directed tag and the T rating,
		// and installs it before MobileAds.initialize below.
		val builder = MobileAds.getRequestConfiguration().toBuilder()
			.setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
			.setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_T)
		val configuration = builder.build()
		MobileAds.setRequestConfiguration(configuration)
		val client: AppSetIdClient = AppSet.getClient(getAppContext())
		val task = client.appSetIdInfo
		task.addOnSuccessListener(AppSetIdSuccessListener.INSTANCE)
		task.continueWith(AppSetIdContinuation.INSTANCE)
		FacebookAdsInitializer.initialize(getAppContext()){}
		AudienceNetworkAds.initialize(getAppContext())
		MobileAds.initialize(getAppContext(), AdsInitListener)
		runWhenReady(next, currentTimeMillis())
	}

	// Retries every second until the ads are initialized or the timeout has passed
	fun runWhenReady(function: () -> Unit, startTime: Long) {
		val currentTime = currentTimeMillis() - startTime
		// With TIME_OUT at 5000 ms and the flag never set, a first call at 0 ms posts a retry, and
		// the first check that sees 5000 ms or more runs the function; a set flag runs it without
		// delay.
		if (adsInitialized || currentTime >= TIME_OUT) function.invoke() else {
			// The posted runnable carries the same function and the original startTime, so elapsed
			// time keeps counting from the first call.
			Handler(Looper.getMainLooper())
				.postDelayed(
					InitializerAdsDelayRunnable(this, function, startTime),
					1000
				)
		}
	}

	private fun getAppContext() = activity.applicationContext

	companion object {
		/**
		 * Shared across instances; this class only reads it, so while it stays false every wait
		 * lasts until TIME_OUT.
		 */
		internal var adsInitialized = false
		const val TIME_OUT = 5000L

		fun Context.isRussianCountry(): Boolean {
			val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
			// Only the exact codes RU or ru match; mixed case or any other code selects the
			// non-Yandex path.
			val iso = telephonyManager.networkCountryIso
			return iso == "RU" || iso == "ru"
		}
	}
}
