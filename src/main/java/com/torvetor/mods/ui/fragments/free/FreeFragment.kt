package com.torvetor.mods.ui.fragments.free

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

class FreeFragment : BaseFragment() {

    /**
     * Shared with the activity, so the view model and its state outlive this fragment's view being
     * destroyed and recreated.
     */
    private val viewModel: FreeViewModel by sharedViewModel()

    /**
     * Exists only between onCreateView and onDestroyView; it is nulled there so the view is not
     * held past its lifetime.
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
        // Tapping an addon goes through hasShowInterstitial, so for non-purchasers the click only
        // takes effect via the interstitial.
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
        // Binds LiveData in the layout to the view's lifecycle, not the fragment's, so updates
        // stop once the view is destroyed.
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
        // The observer registered in onViewCreated is removed here so a recreated view does not
        // stack a second one.
        viewModel.isProgressEvent.removeObservers(viewLifecycleOwner)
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
            // The endless-scroll listener is added only when the layout manager is a
            // GridLayoutManager.
            val manager = recycler.layoutManager as? GridLayoutManager
            manager?.let { layoutManager ->
                recycler.addOnScrollListener(EndlessRecyclerListener(layoutManager, LoadNextAction(viewModel)))
            }
        }

        // Purchasers never get a loader, because hasShowInterstitial runs their action directly.
        if (!BillingManager.purchased) {
            interstitialLoader = InterstitialLoader()
            interstitialLoader?.prepare(requireActivity())
        }

        // Called last, after the adapter and observers are in place.
        viewModel.bind()
    }

    override fun onUpdatedBillingState() {
        viewModel.clearAds()
    }
}
