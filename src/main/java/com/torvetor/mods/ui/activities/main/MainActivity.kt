/*
 * Runs the main tabbed screen. It wires a navigation controller, three tab views, a banner ad and
 * network and billing observers, and it sends every back press through MainViewModel. The view
 * model answers on arrowBackPressed: true pops the back stack, and false falls back to the first
 * tab and then finishes. onStart must run before any navigation, because it builds navOptions,
 * picks the graph's start destination from the purchase state and adds the destination listener.
 * currentTab is shared by selectTab, updateTabSelection and the lifecycle callbacks.
 */
package com.torvetor.mods.ui.activities.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import com.torvetor.mods.R
import com.torvetor.mods.databinding.ActivityMainBinding
import com.torvetor.mods.model.ads.BannerLoader
import com.torvetor.mods.model.billing.BillingManager
import com.torvetor.mods.model.manager.NetworkMonitor
import com.torvetor.mods.utils.getApp
import com.torvetor.mods.utils.showSnackBar
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.DestinationChangedListener
import unnamed.OptionsClickListener
import unnamed.TabClickListener

class MainActivity : AppCompatActivity() {

    /**
     * Also set as the binding's viewModel in onCreate, so the layout's expressions read the same
     * instance.
     */
    val viewModel by viewModel<MainViewModel>()

    lateinit var binding: ActivityMainBinding

    /**
     * Rebuilt on every onStart; navigateToDestination throws UninitializedPropertyAccessException
     * if it is called before the first onStart.
     */
    private lateinit var navOptions: NavOptions

    private var networkMonitor: NetworkMonitor? = null
    private lateinit var billingManager: BillingManager

    /**
     * Lazy, so the lookup waits until onCreate has inflated binding; touching it earlier fails on
     * the uninitialized binding.
     */
    private val navController by lazy {
        binding.navHostFragment.findNavController()
    }

    // -1 until the first tab has been selected
    private var currentTab: Int = -1

    // Added on each start and removed on each stop, so only one is registered at a time.
    private val destinationChangedListener = DestinationChangedListener(this)

    /**
     * Registered in onCreate and removed in onDestroy; it only hides the banner and never shows it
     * again.
     */
    private val billingObserver = BillingManager.BillingObserver {
        if (billingManager.isPurchased()) {
            binding.bannerView.visibility = View.GONE
        }
    }

    /**
     * Registered in onStart and removed in onStop, so offline notices appear only while the
     * activity is visible.
     */
    private val networkObserver = NetworkMonitor.NetworkObserver {
        showNetworkErrorIfOffline()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)

        binding = ActivityMainBinding.inflate(layoutInflater)

        binding.apply {

            viewModel = this@MainActivity.viewModel

            lifecycleOwner = this@MainActivity
        }

        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        networkMonitor = NetworkMonitor(this, this)

        billingManager = BillingManager(this)
        BillingManager.registerObserver(billingObserver)

        // The purchase state is checked once at creation; a later purchase removes the banner
        // through billingObserver instead.
        if (!billingManager.isPurchased()) {

            BannerLoader().prepareAndShow(this, binding.bannerView)
        }

        viewModel.arrowBackPressed.observe(this) {

            it?.getContentIfNotHandled()?.also { allowNavigateBack ->

                if (allowNavigateBack) {

                    // With nothing to pop, as on a start destination off the tabs, the activity
                    // finishes.
                    if (!navController.popBackStack()) finish()

                    return@observe
                }
                // Example: on tab 2 the first back press selects tab 0, and a second press on tab
                // 0 finishes the activity.
                if (currentTab != 0) {
                    selectTab(0)
                } else {
                    finish()
                }
            }
        }
        viewModel.hideTabNavigation.observe(this) {

            // A null from getContentIfNotHandled leaves the tab bar's visibility as it was.
            it?.getContentIfNotHandled()?.also { hideTabNavigation ->

                if (hideTabNavigation) {
                    binding.tabLayoutView.visibility = View.GONE
                } else {
                    binding.tabLayoutView.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Re-selecting the current tab does nothing; 1 and 2 open premium and free, and any other
     * value, 0 or out of range, opens fresh.
     */
    internal fun selectTab(position: Int) {

        if (currentTab != position) {

            updateTabSelection(position)

            when (position) {

                1 -> {
                    navigateToDestination(R.id.nav_fragment_premium)
                }
                2 -> {
                    navigateToDestination(R.id.nav_fragment_free)
                }
                else -> {
                    navigateToDestination(R.id.nav_fragment_fresh)
                }
            }
        }
    }

    private fun showNetworkErrorIfOffline() {

        // autoClose = false keeps the snack bar up rather than letting it time out.
        if (!NetworkMonitor.isNetworkConnected()) {
            showSnackBar(
                root = binding.root,
                message = getString(R.string.message_network_error),
                autoClose = false
            )
        }
    }

    /**
     * Only the view whose index matches is selected, so a position outside 0..2 clears all three
     * while currentTab still records it.
     */
    private fun updateTabSelection(position: Int) {

        currentTab = position

        binding.tabFresh.isSelected = position == 0
        binding.tabPremium.isSelected = position == 1
        binding.tabFree.isSelected = position == 2
    }

    override fun onDestroy() {

        BillingManager.removeObserver(billingObserver)

        networkMonitor?.unregister(this)

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        getApp().appOpenManager?.unblocking()
    }

    override fun onStart() {
        super.onStart()
        NetworkMonitor.registerObserver(networkObserver)

        // currentTab is -1 only before the first onStart, which ends by selecting tab 0, so
        // forceShow runs on the first start only.
        if (currentTab == -1) {
            getApp().appOpenManager?.forceShow()
        }
        navOptions = NavOptions.Builder()

            .setEnterAnim(R.anim.fade_in)
            .setExitAnim(R.anim.fade_out)
            .setPopEnterAnim(R.anim.fade_in)
            .setPopExitAnim(R.anim.fade_out)
            .build()

        // Re-chosen on every start: an unpurchased app starts at the billing fragment, a purchased
        // one at fresh.
        if (!billingManager.isPurchased()) {

            navController.graph.startDestination = R.id.nav_fragment_billing

        } else {
            navController.graph.startDestination = R.id.nav_fragment_fresh
        }

        binding.tabFresh.setOnClickListener(TabClickListener(this, 0))

        binding.tabPremium.setOnClickListener(TabClickListener(this, 1))

        binding.tabFree.setOnClickListener(TabClickListener(this, 2))

        navController.addOnDestinationChangedListener(destinationChangedListener)

        binding.btnOptions.setOnClickListener(OptionsClickListener(this, 2))

        // This marks the fresh tab without navigating, since the start destination already decides
        // the first fragment; it also makes a later selectTab(0) a no-op.
        if (currentTab == -1) {
            updateTabSelection(0)
        }
        showNetworkErrorIfOffline()
    }

    override fun onStop() {
        super.onStop()

        NetworkMonitor.removeObserver(networkObserver)
        navController.removeOnDestinationChangedListener(destinationChangedListener)
    }

    /**
     * The title goes to the view model's label before the framework sets it.
     */
    override fun setTitle(title: CharSequence?) {
        viewModel.setTitle(title.toString())
        super.setTitle(title)
    }

    internal fun navigateToDestination(fragmentId: Int) {
        navController.navigate(fragmentId, null, navOptions)
    }

    /**
     * super is not called, so default back behaviour happens only through the arrowBackPressed
     * observer set up in onCreate.
     */
    override fun onBackPressed() {
        viewModel.onClickBackPress()
    }

    companion object {

        fun start(context: Context) {

            val intent = Intent(context, MainActivity::class.java)

            context.startActivity(intent)
        }
    }
}
