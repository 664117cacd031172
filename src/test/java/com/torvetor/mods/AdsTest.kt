package com.torvetor.mods

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.torvetor.mods.model.ads.BannerLoader
import com.torvetor.mods.model.ads.InitializerAds
import com.torvetor.mods.model.ads.InterstitialLoader
import com.torvetor.mods.model.ads.NativeAdLoader
import com.torvetor.mods.model.ads.RewardedLoader
import com.torvetor.mods.model.ads.admob.AppOpenAdMobLoader
import com.torvetor.mods.model.ads.admob.InterstitialAdMobLoader
import com.torvetor.mods.model.ads.yandex.YInterstitialAdLoader
import com.torvetor.mods.ui.activities.billing.BillingActivity
import com.torvetor.mods.ui.activities.main.MainActivity
import com.torvetor.mods.ui.activities.splash.SplashActivity
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest as YandexAdRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.LinkedList
import com.google.android.gms.ads.nativead.NativeAd as GoogleNativeAd
import com.yandex.mobile.ads.nativeads.NativeAd as YandexNativeAd

/** The ad loaders outside Russia (Google Mobile Ads and its mediation), then on a Russian network (Yandex). */
class AdsTest : AppTest() {

    @Test
    fun initializeRunsNextOnceWhenGoogleAdsReport() = initializeRunsNextOnce()

    @Test
    fun nextRunsOnceAfterTimeOutWhenAdsNeverReport() {
        var runs = 0
        // Started TIME_OUT less a second ago; nothing reports, so only the time-out lets next run.
        InitializerAds(activity()).runWhenReady({ runs++ }, System.currentTimeMillis() - InitializerAds.TIME_OUT + 1000)
        assertEquals(0, runs)
        assertTrue(settle(5) { runs == 1 })
        idle(10)
        assertEquals(1, runs)
    }

    @Test
    fun bannerShowsInMainActivityAndHidesOnFailure() {
        val main = bannerShowsAndRefreshesInPlace<AdView> { it.loadAd(AdRequest.Builder().build()) }

        network(false)
        BannerLoader().prepareAndShow(main, main.binding.bannerView)
        assertTrue(settle(3) { main.binding.bannerView.visibility == View.GONE })
    }

    @Test
    fun interstitialCallbackRunsOnceWhetherAdFailsOrShows() = interstitialRunsOnce {
        InterstitialAdMobLoader.lastDismissTime > 0
    }

    @Test
    fun interstitialThatFailsToShowIsDroppedAndTheCallerContinues() {
        val activity = activity()
        val loader = InterstitialAdMobLoader()
        loader.prepare(activity)
        assertTrue(settle(3) { loader.ad != null })
        loader.ad!!.show(activity) // an ad shows once, so the loader's show of it fails
        var closed = 0
        loader.show(activity) { closed++ }
        idle(5)
        assertEquals(1, closed)
        assertNull(loader.ad)
    }

    @Test
    fun nativeAdsDeliverCountOrEmptyListOnce() = nativeAdsDelivered(GoogleNativeAd::class.java)

    @Test
    fun rewardedReportsEarnedRewardOrFalseOnFailure() = rewardedReports()

    @Test
    fun appOpenAdShowsOnFirstStartOfMain() {
        val loader = app().appOpenManager!!
        val first = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // The process comes to the foreground (ProcessLifecycleOwner's provider is not run by Robolectric).
        loader.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START)
        assertTrue(settle(3) { loader.isAdAvailable() })
        // The activity that opens Main stops only after Main has started.
        first.pause()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        first.stop().destroy()
        assertTrue(settle(3) { loader.lastShowTime > 0 })

        // The next ad is loaded at dismissal, but a foreground within a minute shows none.
        val shownAt = loader.lastShowTime
        assertTrue(settle(3) { loader.isAdAvailable() })
        loader.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START)
        settle(1)
        assertEquals(shownAt, loader.lastShowTime)
    }

    @Test
    fun appOpenAdBlockedWhilePaywallOpensFromSplash() {
        val loader = app().appOpenManager!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        loader.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START)
        assertTrue(settle(3) { loader.isAdAvailable() })
        assertEquals(BillingActivity::class.java.name, nextStarted(splash)?.component?.className)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        settle(2)
        assertEquals(0L, loader.lastShowTime)
        assertFalse(AppOpenAdMobLoader.isBlocked)
    }

    // The Yandex path, on a Russian network.

    @Test
    @Config(shadows = [RussianNetwork::class])
    fun initializeRunsNextOnceWithoutAppOpenOnRussianNetwork() {
        initializeRunsNextOnce()
        assertNull(app().appOpenManager)
    }

    @Test
    @Config(shadows = [RussianNetwork::class])
    fun bannerShowsInMainActivityOnRussianNetwork() {
        bannerShowsAndRefreshesInPlace<BannerAdView> { it.loadAd(YandexAdRequest.Builder().build()) }
    }

    @Test
    @Config(shadows = [RussianNetwork::class])
    fun interstitialCallbackRunsOnceOnRussianNetwork() = interstitialRunsOnce {
        YInterstitialAdLoader.lastTimeMillis > 0
    }

    @Test
    @Config(shadows = [RussianNetwork::class])
    fun nativeAdsDeliveredOnRussianNetwork() = nativeAdsDelivered(YandexNativeAd::class.java)

    @Test
    @Config(shadows = [RussianNetwork::class])
    fun rewardedReportsOnRussianNetwork() = rewardedReports()

    @After
    fun resetShowTime() {
        YInterstitialAdLoader.lastTimeMillis = 0L
    }
}

private fun app() = RuntimeEnvironment.getApplication() as App

private fun activity(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

/** Runs the main looper's clock on by [seconds] at once. */
private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

/** With no active network the ad stand-ins' loads fail. */
private fun network(active: Boolean) =
    shadowOf(app().getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(active)

private fun initializeRunsNextOnce() {
    var runs = 0
    InitializerAds(activity()).initialize { runs++ }
    assertTrue(settle(3) { InitializerAds.adsInitialized && runs == 1 })
    idle(10)
    assertEquals(1, runs)
}

/** The banner of the path's own type shows in MainActivity, and a refresh ([reload]) keeps it in its place. */
private inline fun <reified T : View> bannerShowsAndRefreshesInPlace(reload: (T) -> Unit): MainActivity {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    assertTrue(settle(3) { main.binding.bannerView.childCount == 1 })
    assertTrue(main.binding.bannerView.getChildAt(0) is T)
    assertEquals(View.VISIBLE, main.binding.bannerView.visibility)
    reload(main.binding.bannerView.getChildAt(0) as T)
    idle(1)
    assertEquals(1, main.binding.bannerView.childCount)
    return main
}

/** Shows during and after a failed load, then of a loaded ad ([shown] tells): each runs the callback exactly once. */
private fun interstitialRunsOnce(shown: () -> Boolean) {
    val activity = activity()
    val loader = InterstitialLoader()
    var closed = 0
    network(false)
    loader.prepare(activity)
    loader.show(activity) { closed++ } // while the load is pending
    idle(5)
    assertEquals(1, closed)
    loader.show(activity) { closed++ } // after it failed
    idle(5)
    assertEquals(2, closed)

    network(true)
    loader.prepare(activity)
    settle(1)
    loader.show(activity) { closed++ }
    assertTrue(settle(3) { shown() })
    idle(5)
    assertEquals(3, closed)
}

/** The count asked for, of the path's own type, then with no network an empty list: each load reports once. */
private fun nativeAdsDelivered(type: Class<*>) {
    val results = mutableListOf<LinkedList<Any>>()
    NativeAdLoader(app(), 3).load { results += LinkedList(it) }
    assertTrue(settle(3) { results.isNotEmpty() })
    idle(5)
    assertTrue(results[0].all { type.isInstance(it) })

    network(false)
    NativeAdLoader(app(), 3).load { results += LinkedList(it) }
    assertTrue(settle(3) { results.size == 2 })
    idle(5)
    assertEquals(listOf(3, 0), results.map { it.size })
}

/** A shown ad reports its reward; a failed load reports false, once. */
private fun rewardedReports() {
    val activity = activity()
    val loader = RewardedLoader()
    val results = mutableListOf<Boolean>()
    loader.prepareAndShow(activity) { results += it }
    assertTrue(settle(3) { results.isNotEmpty() })
    network(false)
    loader.prepareAndShow(activity) { results += it }
    assertTrue(settle(3) { results.size == 2 })
    idle(5)
    assertEquals(listOf(true, false), results)
}
