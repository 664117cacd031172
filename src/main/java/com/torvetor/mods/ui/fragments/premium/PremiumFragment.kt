/*
 * Shows the premium addons in a grid that loads more items as the user scrolls, and routes taps on
 * an addon through an interstitial ad unless the user has purchased. The adapter is created in
 * onCreate and kept until onDestroy, so it survives view recreation. The binding, the progress
 * observer and the interstitial loader exist only while a view exists. The view model is shared
 * with the activity, so its data outlives this fragment's views.
 */
package com.torvetor.mods.ui.fragments.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.torvetor.mods.databinding.FragmentAddonsBinding
import com.torvetor.mods.model.ads.InterstitialLoader
import com.torvetor.mods.model.billing.BillingManager
import com.torvetor.mods.model.entities.MelonAddon
import com.torvetor.mods.ui.Event
import com.torvetor.mods.ui.adapters.AnyAdapter
import com.torvetor.mods.ui.fragments.BaseFragment
import com.torvetor.mods.utils.EndlessRecyclerListener
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel

class PremiumFragment : BaseFragment() {

    /**
     * Scoped to the activity, so a recreated view gets the same instance; this is why bind tells a
     * first bind apart from later ones.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<PremiumViewModel>(owner = { ViewModelOwner.from(requireActivity()) })
    }

    private var binding: FragmentAddonsBinding? = null

    private var adapter: AnyAdapter? = null

    private var interstitialLoader: InterstitialLoader? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = AnyAdapter(::onClickAddon)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAddonsBinding.inflate(inflater, container, false)
        binding!!.viewModel = viewModel
        binding!!.lifecycleOwner = viewLifecycleOwner
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearBaseObservers(viewModel)
        // This observer was registered separately from the base observers, so clearBaseObservers
        // does not remove it.
        viewModel.isProgressEvent.removeObservers(viewLifecycleOwner)
        // The next view prepares a new loader, so this one is released with its view.
        interstitialLoader?.destroy()
        interstitialLoader = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registerBaseObservers(viewModel)

        // The adapter's loading flag changes only when getContentIfNotHandled returns a non-null
        // value.
        val isProgressObserver = Observer<Event<Boolean>?> { event ->
            event?.getContentIfNotHandled()?.let { adapter?.isLoading = it }
        }
        viewModel.isProgressEvent.observe(viewLifecycleOwner, isProgressObserver)

        // Endless loading is attached only when the layout manager is a GridLayoutManager; with
        // any other manager, loadNext is never triggered by scrolling.
        binding?.recyclerView?.apply {
            // Inside apply, a bare adapter would mean RecyclerView.adapter, so the fragment's
            // field is named explicitly.
            adapter = this@PremiumFragment.adapter
            (layoutManager as? GridLayoutManager)?.let { layoutManager ->
                addOnScrollListener(EndlessRecyclerListener(layoutManager) { viewModel.loadNext() })
            }
        }

        // Purchasers get no loader, so interstitialLoader stays null for them.
        if (!BillingManager.purchased) {
            interstitialLoader = InterstitialLoader().apply { prepare(requireActivity()) }
        }

        // Called last, after the observers and the adapter are attached, so results from the first
        // load have somewhere to go.
        viewModel.bind()
    }

    override fun onUpdatedBillingState() {
        viewModel.clearAds()
    }

    private fun onClickAddon(addon: MelonAddon) {
        if (BillingManager.purchased) {
            viewModel.onClickAddon(addon)
        } else {
            // The view model is reached only from the show callback; if the loader is null, the
            // tap does nothing.
            interstitialLoader?.show(requireActivity()) { viewModel.onClickAddon(addon) }
        }
    }
}
