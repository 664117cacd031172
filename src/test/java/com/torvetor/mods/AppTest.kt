package com.torvetor.mods

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.telephony.TelephonyManager
import com.torvetor.mods.model.ads.InitializerAds
import com.torvetor.mods.model.ads.admob.AppOpenAdMobLoader
import com.torvetor.mods.model.ads.admob.InterstitialAdMobLoader
import com.torvetor.mods.model.billing.BillingManager
import com.torvetor.mods.model.manager.NetworkMonitor
import contentserver.ContentServer
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowTelephonyManager
import java.io.File
import java.time.Duration

/**
 * Base of the app's tests: Robolectric creates a new App (and Koin graph) for each test, pointed at
 * the content-server stand-in on loopback. Static state that outlives an App is put back after each.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    @After
    fun stopApp() {
        stopKoin()
        BillingManager.purchased = false
        InitializerAds.adsInitialized = false
        AppOpenAdMobLoader.isLoading = false
        AppOpenAdMobLoader.isBlocked = false
        InterstitialAdMobLoader.lastDismissTime = 0L
        NetworkMonitor.setNetworkConnected(true)
        // Observers of activities that a test left started would hear the next test's network changes.
        NetworkMonitor::class.java.getDeclaredField("networkObservable").apply { isAccessible = true }
            .let { (it.get(null) as java.util.Observable).deleteObservers() }
    }

    companion object {
        /** Started once per class loader, before the first App reads the address. */
        val server: ContentServer = ContentServer.start(File("stubs/content"), 0).also {
            System.setProperty("content.server.url", it.baseUrl())
        }
    }
}

/**
 * Runs the main looper (and its clock) while the app's background threads work, until [done] holds
 * or [seconds] of real time pass. Returns whether [done] held.
 */
fun settle(seconds: Int = 10, done: () -> Boolean = { false }): Boolean {
    val looper = shadowOf(Looper.getMainLooper())
    val end = System.currentTimeMillis() + seconds * 1000L
    while (System.currentTimeMillis() < end) {
        looper.idleFor(Duration.ofMillis(100))
        if (done()) return true
        Thread.sleep(20)
    }
    return done()
}

/** The next activity that [activity] started, waiting for it while the app works. */
fun nextStarted(activity: Activity, seconds: Int = 10): Intent? {
    var intent: Intent? = null
    settle(seconds) { intent = shadowOf(activity).nextStartedActivity; intent != null }
    return intent
}

/** A device whose mobile network reports Russia ("ru") from the start, before App.onCreate asks. */
@Implements(TelephonyManager::class)
class RussianNetwork : ShadowTelephonyManager() {
    @Implementation
    override fun getNetworkCountryIso(): String = "ru"
}
