package com.torvetor.mods.ui.fragments.fresh

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.torvetor.mods.databinding.FragmentAddonsBinding
import com.torvetor.mods.model.ads.InterstitialLoader
import com.torvetor.mods.model.billing.BillingManager
import com.torvetor.mods.ui.adapters.AnyAdapter
import com.torvetor.mods.ui.fragments.BaseFragment
import com.torvetor.mods.utils.EndlessRecyclerListener
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import unnamed.LoadNextAction
import unnamed.UnitCallbackLambda

class FreshFragment : BaseFragment() {

    /**
     * Shared with the activity, so the view model and its state outlive this fragment's view.
     */
    private val viewModel: FreshViewModel by sharedViewModel()

    /**
     * Exists only between onCreateView and onDestroyView; it is nulled there so the view is not
     * held.
     */
    private var binding: FragmentAddonsBinding? = null
    /**
     * Created in onCreate and kept across view recreation. It is released only in onDestroy.
     */
    private var adapter: AnyAdapter? = null
    private var interstitialLoader: InterstitialLoader? = null

    // Purchasers get the action right away, others only through the interstitial
    private fun hasShowInterstitial(func: (() -> Unit)) {
        if (BillingManager.purchased) {
            func.invoke()
        } else {
            interstitialLoader?.show(requireActivity(), UnitCallbackLambda(func))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // For non-purchasers, the click reaches the view model only through the interstitial.
        adapter = AnyAdapter { addon ->
            hasShowInterstitial {
                viewModel.onClickAddon(addon)
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        binding = FragmentAddonsBinding.inflate(inflater, container, false)
        binding?.viewModel = viewModel
        // Ties the layout's LiveData bindings to the view lifecycle, so they stop with the view.
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearBaseObservers(viewModel)
        // Removes the observer added in onViewCreated so a recreated view does not add a second
        // one.
        viewModel.isProgressEvent.removeObservers(viewLifecycleOwner)
        // The next view prepares a new loader, so this one is released with its view.
        interstitialLoader?.destroy()
        interstitialLoader = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBaseObservers(viewModel)

        viewModel.isProgressEvent.observe(viewLifecycleOwner, Observer { event ->
            event?.getContentIfNotHandled()?.let { loading ->
                adapter?.isLoading = loading
            }
        })

        binding?.recyclerView?.let { recycler ->
            recycler.adapter = adapter
            // Endless scrolling is attached only when the layout manager is a GridLayoutManager.
            val manager = recycler.layoutManager as? GridLayoutManager
            manager?.let { layoutManager ->
                recycler.addOnScrollListener(EndlessRecyclerListener(layoutManager, LoadNextAction(viewModel)))
            }
        }

        // Purchasers never get a loader; their clicks run directly.
        if (!BillingManager.purchased) {
            interstitialLoader = InterstitialLoader()
            interstitialLoader?.prepare(requireActivity())
        }

        // Called after the adapter and observers are ready.
        viewModel.bind()
    }

    override fun onUpdatedBillingState() {
        viewModel.clearAds()
    }
}
