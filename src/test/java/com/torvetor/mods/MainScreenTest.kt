/*
 * Drives MainActivity's list screens under Robolectric. Each test stores addons by category
 * through the repository, starts the activity, and reads the current fragment's RecyclerView
 * through its AnyAdapter. The tap, back and scrollToEnd helpers act on the UI and then wait. items
 * waits before it reads, so every assertion sees the list after the main looper has run. The tests
 * cover tab switching, paging by ten with native ads, a purchase removing ads and the banner, the
 * interstitial before an addon opens, back navigation and the lost-network snackbar.
 * BillingManager.purchased and InterstitialAdMobLoader.lastDismissTime are written directly on
 * their classes.
 */
package com.torvetor.mods

import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.android.gms.ads.nativead.NativeAd
import com.torvetor.mods.model.ads.admob.InterstitialAdMobLoader
import com.torvetor.mods.model.billing.BillingManager
import com.torvetor.mods.model.entities.MelonAddon
import com.torvetor.mods.model.manager.NetworkMonitor
import com.torvetor.mods.ui.activities.main.MainActivity
import com.torvetor.mods.ui.adapters.AnyAdapter
import com.torvetor.mods.ui.fragments.addon.AddonFragment
import com.torvetor.mods.ui.fragments.fresh.FreshFragment
import com.torvetor.mods.ui.fragments.fresh.FreshViewModel
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Shadows.shadowOf

class MainScreenTest : MainActivityTest() {

    @Test
    fun tabsSelectTheirListsAndOptionsOpenSettings() {
        // The rows are stored before start, so the first list query finds them. Each store call
        // blocks until Room has written its rows.
        store("new", 3); store("premium", 3); store("free", 3)
        val activity = start()
        // Pages under 4 get no ads, even for an unpaid user.
        assertEquals(listOf("new 1", "new 2", "new 3"), items(activity).map { (it as MelonAddon).title })
        // The view holder at position 0 exists only because items above already settled the
        // layout. Without that wait, the !! would fail.
        val first = list(activity).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("new 1", first.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        // The first-load progress view is gone once the first page has arrived.
        assertEquals(View.GONE, current(activity).requireView().findViewById<View>(R.id.progress_first)!!.visibility)
        assertEquals(View.VISIBLE, activity.binding.btnOptions.visibility)
        assertEquals("Fresh", activity.binding.tvToolbarTitle.text.toString())
        // A tab click swaps the current fragment. titles looks the list up again in the new
        // fragment after settling, so it never reads the old RecyclerView.
        activity.binding.tabPremium.performClick()
        assertEquals(listOf("premium 1", "premium 2", "premium 3"), titles(activity))
        assertTrue(activity.binding.tabPremium.isSelected && !activity.binding.tabFresh.isSelected)
        assertEquals("Premium", activity.binding.tvToolbarTitle.text.toString())
        activity.binding.tabFree.performClick()
        assertEquals(listOf("free 1", "free 2", "free 3"), titles(activity))
        activity.binding.btnOptions.performClick()
        // The wait matches on the simple class name because SettingsFragment is not imported here.
        settle(5) { current(activity).javaClass.simpleName == "SettingsFragment" }
        // On a pushed screen the tabs are hidden and back is shown. Options becomes INVISIBLE
        // rather than GONE, so it keeps its space in the toolbar.
        assertEquals(View.GONE, activity.binding.tabLayoutView.visibility)
        assertEquals(View.VISIBLE, activity.binding.btnBack.visibility)
        assertEquals(View.INVISIBLE, activity.binding.btnOptions.visibility)
        assertEquals("Settings", activity.binding.tvToolbarTitle.text.toString())
    }

    @Test
    fun listPagesByTenToTheCountWithAdsOutsideTheOffset() {
        // Fourteen rows give one full page of ten and a second page of four.
        store("new", 14)
        val activity = start()
        val page = items(activity)
        // The page mixes addons and ads. filterIsInstance keeps the ten addons in their order, and
        // the ad sits at index 4 between them.
        assertEquals((1..10).map { "new $it" }, page.filterIsInstance<MelonAddon>().map { it.title })
        assertTrue(page[4] is NativeAd)
        // Scrolling past the end lets the second page load. The four remaining addons then follow
        // the first ten.
        scrollToEnd(activity)
        assertEquals((1..14).map { "new $it" }, titles(activity))
        // At the count a further load (as the scroll listener asks) makes no query.
        val loads = mutableListOf<Boolean>()
        val viewModel = activity.getViewModel<FreshViewModel>()
        // observeForever records every isProgress value from now on, so a load that started a
        // query would add true to loads.
        viewModel.isProgress.observeForever { loads += it }
        viewModel.loadNext()
        assertEquals(14, titles(activity).size)
        assertTrue(true !in loads)
    }

    @Test
    fun purchaseHidesBannerAndAds() {
        // Four rows per category are enough for the list to reach the ad position.
        store("new", 4); store("premium", 4)
        val activity = start()
        // Before the purchase, the banner is visible and already holds an ad view.
        assertTrue(activity.binding.bannerView.visibility == View.VISIBLE && activity.binding.bannerView.childCount > 0)
        assertTrue(items(activity).any { it is NativeAd })
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        // A new BillingManager reports an OK update with one purchase whose JSON has purchaseState
        // 1. The running activity reacts to it, so the purchase state it follows is shared beyond
        // this one instance.
        BillingManager(activity).onPurchasesUpdated(ok, mutableListOf(Purchase("{\"purchaseState\":1,\"purchaseToken\":\"t\"}", "")))
        assertEquals(View.GONE, activity.binding.bannerView.visibility)
        // The cast to MelonAddon would throw on any remaining ad, so this line also proves the
        // rebuilt list holds no ads.
        assertEquals(listOf("new 1", "new 2", "new 3", "new 4"), items(activity).map { (it as MelonAddon).title })
        // A purchased user's next list gets no ads either.
        activity.binding.tabPremium.performClick()
        assertEquals(4, items(activity).filterIsInstance<MelonAddon>().size)
        assertTrue(items(activity).none { it is NativeAd })
    }

    @Test
    fun tappingAnAddonOpensItAfterTheInterstitial() {
        store("new", 2)
        val activity = start()
        // tap waits until an AddonFragment is current. A non-zero dismiss time shows that the
        // interstitial ran before the navigation.
        tap(activity, 0)
        assertTrue(InterstitialAdMobLoader.lastDismissTime > 0)
        // The opened fragment receives the tapped addon under key_addon.
        assertEquals("new 1", current(activity).requireArguments().getParcelable<MelonAddon>("key_addon")!!.title)
        activity.onBackPressed()
        settle(2)
        // The dismiss time is reset and the user is marked purchased, so the second tap can show
        // that no interstitial runs for a purchased user.
        InterstitialAdMobLoader.lastDismissTime = 0
        BillingManager.purchased = true
        tap(activity, 1)
        assertEquals(0L, InterstitialAdMobLoader.lastDismissTime)
        assertEquals("new 2", current(activity).requireArguments().getParcelable<MelonAddon>("key_addon")!!.title)
    }

    @Test
    fun backPopsOffScreensThenGoesToFirstTabThenFinishes() {
        // No rows are stored because only navigation is checked here.
        val activity = start()
        activity.binding.btnOptions.performClick()
        settle(2)
        // Back from settings pops to the Fresh tab and restores its title and the tab bar.
        back(activity)
        assertTrue(current(activity) is FreshFragment)
        assertEquals("Fresh", activity.binding.tvToolbarTitle.text.toString())
        assertEquals(View.VISIBLE, activity.binding.tabLayoutView.visibility)
        activity.binding.tabFree.performClick()
        settle(2)
        // Back from another tab returns to the first tab instead of finishing.
        back(activity)
        assertTrue(current(activity) is FreshFragment && activity.binding.tabFresh.isSelected)
        assertTrue(!activity.isFinishing)
        // Only on the first tab, with nothing left to pop, does back finish the activity.
        back(activity)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun lostNetworkShowsSnackbar() {
        val activity = start()
        val cm = activity.getSystemService(ConnectivityManager::class.java)!!
        // Robolectric's shadow ConnectivityManager exposes the registered callbacks and lets the
        // test change the active network. activeNetwork must be non-null here, so that onLost has
        // a network to pass.
        val manager = shadowOf(cm)
        val network = cm.activeNetwork!!
        // A monitor made while its owner is already started registers its callback at once.
        val registered = manager.networkCallbacks.filterNotNull().size
        // The instance is made only so its registration can be counted. Its callback is among
        // those fired below.
        NetworkMonitor(activity, activity)
        assertEquals(registered + 1, manager.networkCallbacks.filterNotNull().size)
        // The active network is cleared first, then every registered callback gets onLost.
        manager.setActiveNetworkInfo(null)
        manager.networkCallbacks.forEach { it.onLost(network) }
        // The snackbar message is found among the texts under the decor view. settle returns
        // whether its condition was met.
        assertTrue(settle(5) { activity.getString(R.string.message_network_error) in texts(activity.window.decorView) })
    }

    private fun back(activity: MainActivity) {
        // The short settle after the back press lets the fragment transaction and the toolbar
        // updates run.
        activity.onBackPressed()
        settle(2)
    }

    private fun tap(activity: MainActivity, position: Int) {
        // items is called only for the settle it performs, so the view holder at the given
        // position is bound before it is looked up.
        items(activity)
        list(activity).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        settle(5) { current(activity) is AddonFragment }
    }

    private fun scrollToEnd(activity: MainActivity) {
        // A 20000-pixel scroll passes the end of these short lists. The settle lets the scroll and
        // any next-page load run.
        list(activity).smoothScrollBy(0, 20000)
        settle(3)
    }


    /** Puts addons in Room as the splash does, off the main thread. */
    private fun store(category: String, count: Int) = repo().saveAddons((1..count).map {
        // Titles run from "category 1" to "category N", as the assertions expect. A count of 0
        // saves an empty list. Preview and resource URLs point at the test server's base URL.
        MelonAddon(
            title = "$category $it", preview = "${server.baseUrl()}images/$category$it.png",
            category = category, resource = "${server.baseUrl()}addons/gravity_gun.zip"
        )
    }).subscribeOn(Schedulers.io()).blockingAwait()

    /**
     * The list is looked up in the current fragment's view on each call, so after a tab switch it
     * is the new fragment's list.
     */
    private fun list(activity: MainActivity): RecyclerView =
        current(activity).requireView().findViewById(R.id.recycler_view)!!

    private fun items(activity: MainActivity): List<Any> {
        settle(3)
        val adapter = list(activity).adapter as AnyAdapter
        // Positions 0 to itemCount-2 are read and the adapter's last position is left out. With 11
        // positions this yields 10 items. With 0 positions the range is empty.
        return (0 until adapter.itemCount - 1).map { adapter.getItem(it) }
    }

    /**
     * Ads are dropped and titles are kept in adapter order.
     */
    private fun titles(activity: MainActivity) = items(activity).filterIsInstance<MelonAddon>().map { it.title }
}
