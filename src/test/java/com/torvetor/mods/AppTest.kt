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
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.torvetor.mods.model.repositories.DatabaseRepository
import com.torvetor.mods.ui.activities.main.MainActivity
import org.junit.After
import org.junit.Before
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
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

/** Base of the tests that drive MainActivity: its activities are closed after each test. */
abstract class MainActivityTest : AppTest() {

    private val started = mutableListOf<ActivityController<MainActivity>>()

    @Before
    fun forgetSnackbars() = forgetStaleSnackbars()

    /** Stops the activities, so that no observer of theirs outlives the test. */
    @After
    fun closeActivities() = started.forEach { it.pause().stop().destroy() }

    protected fun start(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).also { started += it }.setup().get().also { settle(2) }

    protected fun repo() = GlobalContext.get().get<DatabaseRepository>()

    protected fun current(activity: MainActivity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
}

/** The texts that [view] and its children show. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Material's snackbar queue is static: a snackbar left by an earlier test's activity would hold it. */
fun forgetStaleSnackbars() {
    val manager = Class.forName("com.google.android.material.snackbar.SnackbarManager")
        .getDeclaredMethod("getInstance").apply { isAccessible = true }.invoke(null)!!
    listOf("currentSnackbar", "nextSnackbar")
        .forEach { manager.javaClass.getDeclaredField(it).apply { isAccessible = true }.set(manager, null) }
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
