/*
 * Checks BillingActivity, the paywall, under Robolectric. Its texts and image come from stored
 * UtilsData or from per-field resource defaults. The file also covers the info tabs, the two exits
 * of the close button, and the subscribe flow. The subscribe tests reach the BillingManager held
 * by BillingViewModel through reflection and replace its billingClient with TestBillingClient.
 * That client answers each call at once with OK and records its name, so the order connect, query,
 * launch, acknowledge can be asserted. Data is stored through the Koin-provided
 * PreferencesRepository before the activity is built.
 */
package com.torvetor.mods

import android.app.Activity
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.android.billingclient.api.*
import com.torvetor.mods.model.api.ApiServer
import com.torvetor.mods.model.billing.BillingConstants
import com.torvetor.mods.model.billing.BillingManager
import com.torvetor.mods.model.entities.BillingData
import com.torvetor.mods.model.entities.UtilsData
import com.torvetor.mods.model.repositories.PreferencesRepository
import com.torvetor.mods.ui.activities.billing.BillingActivity
import com.torvetor.mods.ui.activities.billing.BillingViewModel
import com.torvetor.mods.ui.activities.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class PaywallTest : AppTest() {

    /**
     * setup runs the activity through create, start and resume. fromSplash goes into the start
     * intent and decides what the close button does.
     */
    private fun paywall(fromSplash: Boolean = true): BillingActivity = Robolectric.buildActivity(
        BillingActivity::class.java, BillingActivity.getStartIntent(RuntimeEnvironment.getApplication(), fromSplash)
    ).setup().get()

    private fun store(data: UtilsData) =
        GlobalContext.get().get<PreferencesRepository>().saveUtilsData(data).blockingGet()

    /**
     * The !! fails the test when the id is missing from the layout.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun paywallShowsStoredTextsImageAndAnimations() {
        // The utils data is fetched through ApiServer from the test content server and stored
        // before the paywall is built.
        store(GlobalContext.get().get<ApiServer>().fetchUtilsData().blockingGet())
        val paywall = paywall()
        val image = paywall.findViewById<ImageView>(R.id.img_view)!!
        // Text and image arrive asynchronously, so the test waits for both before making the exact
        // assertions.
        assertTrue(settle { paywall.text(R.id.text_button_premium) == "Get premium" && image.drawable != null })
        assertEquals("4.99 per week", paywall.text(R.id.text_price_premium))
        assertEquals("All addons unlocked, no ads. Cancel any time in the store.", paywall.text(R.id.text_title_premium))
        // The subscribe button and the glare image each have an animation attached once setup is
        // done.
        assertTrue(paywall.findViewById<View>(R.id.btn_billing)!!.animation != null)
        assertTrue(paywall.findViewById<View>(R.id.img_glare_effect)!!.animation != null)
    }

    @Test
    fun paywallShowsDefaultTextsWhenNothingOrPartlyStored() {
        // With nothing stored, each text falls back to its default string resource.
        var paywall = paywall()
        settle { paywall.text(R.id.text_button_premium).isNotEmpty() }
        assertEquals(paywall.getString(R.string.text_default_btn_premium), paywall.text(R.id.text_button_premium))
        assertEquals(paywall.getString(R.string.text_default_price_premium), paywall.text(R.id.text_price_premium))
        assertEquals(paywall.getString(R.string.text_default_info_premium), paywall.text(R.id.text_title_premium))

        // Only premiumText is stored. The button uses it while the price still shows its default,
        // which shows that defaults apply field by field.
        store(UtilsData(billingData = BillingData(premiumText = "Stored"), tutorial = null))
        paywall = paywall()
        settle { paywall.text(R.id.text_button_premium).isNotEmpty() }
        assertEquals("Stored", paywall.text(R.id.text_button_premium))
        assertEquals(paywall.getString(R.string.text_default_price_premium), paywall.text(R.id.text_price_premium))
    }

    @Test
    fun infoTabsShowTheirRawTextAndMarkTheSelectedTab() {
        val paywall = paywall()
        val tabs = mapOf(
            R.id.tv_terms_of_use to R.raw.terms_of_use,
            R.id.tv_privacy_policy to R.raw.privacy_policy,
            R.id.tv_subscription_info to R.raw.subscription_info
        )
        for ((tab, raw) in tabs) {
            paywall.findViewById<TextView>(tab)!!.performClick()
            settle(1)
            // The shared text_view shows the whole raw resource of the clicked tab, read as text.
            assertEquals(paywall.resources.openRawResource(raw).reader().readText(), paywall.text(R.id.text_view))
            for (other in tabs.keys) {
                // Exactly the clicked tab is underlined. The flag is set on it and clear on the
                // other two.
                val underlined = paywall.findViewById<TextView>(other)!!.paintFlags and Paint.UNDERLINE_TEXT_FLAG != 0
                assertEquals(other == tab, underlined)
            }
        }
    }

    @Test
    fun subscribeConnectsQueriesProductAndLaunchesFlow() {
        val paywall = paywall()
        val client = TestBillingClient()
        // The client is replaced before the click, so the subscribe flow runs through
        // TestBillingClient.
        manager(paywall).billingClient = client
        paywall.findViewById<View>(R.id.btn_billing)!!.performClick()
        settle(2) { "launch" in client.calls }
        // The recorded order shows that the manager connects first, queries the product only after
        // setup finished OK, and then launches the flow.
        assertEquals(listOf("connect", "query", "launch"), client.calls)
    }

    @Test
    fun closeFromSplashOpensMainElseCancels() {
        val fromSplash = paywall(fromSplash = true)
        // Opened from the splash, close starts MainActivity and finishes the paywall.
        fromSplash.findViewById<View>(R.id.ic_close)!!.performClick()
        assertEquals(MainActivity::class.java.name, nextStarted(fromSplash)?.component?.className)
        assertTrue(fromSplash.isFinishing)

        val fromMain = paywall(fromSplash = false)
        // Opened from inside the app, close only finishes, with RESULT_CANCELED as the result.
        fromMain.findViewById<View>(R.id.ic_close)!!.performClick()
        assertTrue(settle(1) { fromMain.isFinishing })
        assertEquals(Activity.RESULT_CANCELED, shadowOf(fromMain).resultCode)
    }

    @Test
    fun reportedPurchaseReachesObserversAndSubscribeCaller() {
        val paywall = paywall(fromSplash = false)
        val client = TestBillingClient()
        val manager = manager(paywall).apply { billingClient = client }
        var notified = 0
        // The observer counts notifications. It is registered on BillingManager's class-level
        // list, so the finally block removes it and it cannot reach other tests.
        val observer = BillingManager.BillingObserver { notified++ }
        BillingManager.registerObserver(observer)
        try {
            // The click comes first so that the manager has a subscribe caller to answer when the
            // purchase arrives.
            paywall.findViewById<View>(R.id.btn_billing)!!.performClick()
            // The purchase is for PREMIUM_SUB and has acknowledged set to false, so the manager
            // must acknowledge it.
            val purchase = Purchase(
                """{"orderId":"o1","packageName":"com.torvetor.mods","productId":"${BillingConstants.PREMIUM_SUB}",
                "purchaseTime":1,"purchaseState":0,"purchaseToken":"token1","acknowledged":false}""", "sig"
            )
            // The same purchase is reported twice. With notified equal to 1, the second report
            // does not notify observers again.
            repeat(2) { manager.onPurchasesUpdated(ok, mutableListOf(purchase)) }
            assertTrue(settle(1) { paywall.isFinishing })
            assertEquals(1, notified)
            assertTrue(BillingManager.purchased)
            assertTrue("acknowledge" in client.calls)
            assertEquals(Activity.RESULT_OK, shadowOf(paywall).resultCode)
        } finally {
            BillingManager.removeObserver(observer)
        }
    }

    /** The manager that BillingActivity handed to its view model. */
    private fun manager(activity: BillingActivity): BillingManager {
        // ViewModelProvider on the activity returns the view model the activity already created.
        // The private field is read by its name, so renaming manager in BillingViewModel breaks
        // this helper.
        val viewModel = ViewModelProvider(activity).get(BillingViewModel::class.java)
        return BillingViewModel::class.java.getDeclaredField("manager")
            .apply { isAccessible = true }.get(viewModel) as BillingManager
    }

    /**
     * This one OK result is reused by the client's callbacks and by the purchase update.
     */
    private val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()

    /** The test's own billing client: connects, offers the premium subscription and records each call. */
    private inner class TestBillingClient : BillingClient() {
        // Holds the names of the calls in the order they happened.
        val calls = mutableListOf<String>()
        // ProductDetails is built from JSON through its non-public String constructor. It offers
        // one weekly base plan with an offerIdToken that the billing flow parameters can carry.
        private val details = ProductDetails::class.java.getDeclaredConstructor(String::class.java)
            .apply { isAccessible = true }.newInstance(
                """{"productId":"${BillingConstants.PREMIUM_SUB}","type":"subs","title":"t","name":"n","description":"d",
                "subscriptionOfferDetails":[{"basePlanId":"w","offerIdToken":"offer","offerTags":[],
                "pricingPhases":[{"billingPeriod":"P1W","priceCurrencyCode":"USD","formattedPrice":"1",
                "priceAmountMicros":1000000,"recurrenceMode":1,"billingCycleCount":0}]}]}"""
            )

        // The listener is called synchronously with OK, so the manager continues on the same call
        // stack and no looper run is needed between steps.
        override fun startConnection(l: BillingClientStateListener) { calls += "connect"; l.onBillingSetupFinished(ok) }
        override fun queryProductDetailsAsync(p: QueryProductDetailsParams, l: ProductDetailsResponseListener) {
            calls += "query"; l.onProductDetailsResponse(ok, listOf(details))
        }
        override fun launchBillingFlow(a: Activity, p: BillingFlowParams): BillingResult { calls += "launch"; return ok }
        override fun acknowledgePurchase(p: AcknowledgePurchaseParams, l: AcknowledgePurchaseResponseListener) {
            calls += "acknowledge"; l.onAcknowledgePurchaseResponse(ok)
        }
        // The client reports itself not ready with connection state 0. The overrides below either
        // do nothing or return OK, and none of them adds to calls.
        override fun isReady() = false
        override fun getConnectionState() = 0
        override fun endConnection() {}
        override fun isFeatureSupported(f: String) = ok
        override fun showInAppMessages(a: Activity, p: InAppMessageParams, l: InAppMessageResponseListener) = ok
        override fun consumeAsync(p: ConsumeParams, l: ConsumeResponseListener) {}
        override fun launchPriceChangeConfirmationFlow(a: Activity, p: PriceChangeFlowParams, l: PriceChangeConfirmationListener) {}
        override fun queryPurchaseHistoryAsync(p: QueryPurchaseHistoryParams, l: PurchaseHistoryResponseListener) {}
        override fun queryPurchaseHistoryAsync(t: String, l: PurchaseHistoryResponseListener) {}
        override fun queryPurchasesAsync(p: QueryPurchasesParams, l: PurchasesResponseListener) {}
        override fun queryPurchasesAsync(t: String, l: PurchasesResponseListener) {}
        override fun querySkuDetailsAsync(p: SkuDetailsParams, l: SkuDetailsResponseListener) {}
    }
}
