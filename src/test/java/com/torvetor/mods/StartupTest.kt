/*
 * Checks what app start and SplashActivity leave behind. It covers the Koin graph building every
 * view model, the global Rx error handler, and the app-open ad loader, which is absent under the
 * RussianNetwork shadow. It also checks that the splash saves the catalogue and utils data before
 * opening the paywall, that the purchased path skips ads, and that a second save keeps reward
 * progress. Room reads go through off, which runs a block on a new single-thread executor and
 * waits for its result. RxJavaPlugins is reset after each test, so the handler set at start does
 * not outlive the test.
 */
package com.torvetor.mods

import com.airbnb.lottie.LottieAnimationView
import com.torvetor.mods.model.ads.InitializerAds
import com.torvetor.mods.model.api.ApiServer
import com.torvetor.mods.model.billing.BillingManager
import com.torvetor.mods.model.repositories.DatabaseRepository
import com.torvetor.mods.model.repositories.PreferencesRepository
import com.torvetor.mods.ui.activities.billing.BillingActivity
import com.torvetor.mods.ui.activities.main.MainActivity
import com.torvetor.mods.ui.activities.main.MainViewModel
import com.torvetor.mods.ui.activities.splash.SplashActivity
import com.torvetor.mods.ui.activities.splash.SplashViewModel
import com.torvetor.mods.ui.activities.billing.BillingViewModel
import com.torvetor.mods.ui.fragments.addon.AddonViewModel
import com.torvetor.mods.ui.fragments.free.FreeViewModel
import com.torvetor.mods.ui.fragments.fresh.FreshViewModel
import com.torvetor.mods.ui.fragments.help.HelpViewModel
import com.torvetor.mods.ui.fragments.info.InfoViewModel
import com.torvetor.mods.ui.fragments.premium.PremiumViewModel
import com.torvetor.mods.ui.fragments.settings.SettingsViewModel
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.RxErrorHandler
import java.net.ServerSocket
import java.util.concurrent.Executors

class StartupTest : AppTest() {

    /**
     * Both getters read the current Koin context and application on each access.
     */
    private val koin get() = GlobalContext.get()
    private val app get() = RuntimeEnvironment.getApplication() as App

    @After
    fun resetRx() = RxJavaPlugins.reset()

    @Test
    fun appStartBuildsGraphErrorHandlerAndAppOpenLoader() {
        // Each get throws when the graph cannot build that view model.
        koin.run {
            // The list exists only to force each get. Any view model the graph cannot build fails
            // the test here.
            listOf(
                get<SplashViewModel>(), get<MainViewModel>(), get<SettingsViewModel>(), get<InfoViewModel>(),
                get<HelpViewModel>(), get<BillingViewModel>(), get<FreeViewModel>(), get<FreshViewModel>(),
                get<PremiumViewModel>(), get<AddonViewModel>()
            )
        }
        // assertSame requires the very handler instance, not just an equal one.
        assertSame(RxErrorHandler.INSTANCE, RxJavaPlugins.getErrorHandler())
        assertNotNull(app.appOpenManager)
    }

    @Test
    @Config(shadows = [RussianNetwork::class])
    fun appStartOnRussianNetworkMakesNoAppOpenLoader() {
        assertNull(app.appOpenManager)
    }

    @Test
    fun splashSavesCatalogueThenOpensPaywall() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val animation = splash.findViewById<LottieAnimationView>(R.id.lottie_animation_view)!!
        val next = nextStarted(splash)!!
        assertEquals(BillingActivity::class.java.name, next.component!!.className)
        // This extra tells the paywall it came from the splash, which decides where its close
        // button leads.
        assertTrue(next.getBooleanExtra("ui.activities.billing.IS_FROM_SPLASH", false))
        assertTrue(splash.isFinishing)
        // The animation has played nearly to its end before the hand-over.
        assertTrue(animation.progress > 0.9f)
        assertTrue(InitializerAds.adsInitialized)
        val addons = off { koin.get<DatabaseRepository>().getAddonsDao().getAll() }
        // Every one of the three categories was saved, and no other.
        assertEquals(setOf("new", "premium", "free"), addons.map { it.category }.toSet())
        // The utils data is written to preferences under the utils_data key.
        assertNotNull(koin.get<PreferencesRepository>().getPreferences().getString("utils_data", null))
    }

    @Test
    fun splashWithServerOffLineStillOpensPaywall() {
        // The socket binds a free port and closes at once, so no server listens on it and every
        // request from the splash fails.
        val closed = ServerSocket(0).use { it.localPort }
        System.setProperty("content.server.url", "http://127.0.0.1:$closed/")
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            assertEquals(BillingActivity::class.java.name, nextStarted(splash)?.component?.className)
            assertTrue(splash.isFinishing)
        } finally {
            // The URL is restored in finally, so later tests reach the content server again.
            System.setProperty("content.server.url", server.baseUrl())
        }
    }

    @Test
    fun purchasedSplashOpensMainWithoutAds() {
        // The flag is set before the splash starts, so the splash sees a purchased user from the
        // beginning.
        BillingManager.purchased = true
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, nextStarted(splash)?.component?.className)
        assertFalse(InitializerAds.adsInitialized)
    }

    @Test
    fun secondSaveKeepsRewardProgress() = off {
        val database = koin.get<DatabaseRepository>()
        database.saveAddons(koin.get<ApiServer>().fetchMelonAddons().blockingGet()).blockingAwait()
        val first = database.getAddonsDao().getAll().first { it.category == "new" }
        // Reward progress is given to one row of the "new" category before the second save.
        database.getAddonsDao().update(first.copy(rewardedCount = 1)).blockingAwait()
        val fetched = koin.get<ApiServer>().fetchMelonAddons().blockingGet()
        database.saveAddons(fetched).blockingAwait()
        val saved = database.getAddonsDao().getAll()
        // Equal sizes show that the second save does not add duplicate rows.
        assertEquals(fetched.size, saved.size)
        // Only that row keeps rewardedCount 1 after the save. It is matched by resource.
        assertEquals(listOf(first.resource), saved.filter { it.rewardedCount == 1 }.map { it.resource })
        // associate keeps the last row for each category, so this map check holds only when every
        // row of a category shares the same maxRewardCount.
        assertEquals(mapOf("new" to 1, "premium" to 1, "free" to 0), saved.associate { it.category to it.maxRewardCount })
    }

    /** Room refuses queries on the main thread. */
    private fun <T> off(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()
}
