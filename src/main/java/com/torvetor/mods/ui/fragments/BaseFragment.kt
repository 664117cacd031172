/*
 * Connects a BaseFragmentViewModel's events to navigation, the activity title and snack bars. It
 * also forwards BillingManager changes to onUpdatedBillingState while resumed and throttles
 * clicks. The view-model observers use viewLifecycleOwner, so registerBaseObservers and
 * clearBaseObservers need a created view. Billing observation is added in onResume and removed in
 * onPause.
 */
package com.torvetor.mods.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.torvetor.mods.model.billing.BillingManager
import com.torvetor.mods.ui.BaseFragmentViewModel
import com.torvetor.mods.utils.showSnackBar

open class BaseFragment: Fragment() {

    /**
     * Starts at construction time, so clicks in the first 300 ms are dropped.
     */
    private var lastClickTime:Long = System.currentTimeMillis()

    open fun onUpdatedBillingState() {}

    /**
     * Kept as one instance so onPause removes the same object onResume registered.
     */
    private val billingObserver = BillingManager.BillingObserver {
        onUpdatedBillingState()
    }

    fun clearBaseObservers(viewModel:BaseFragmentViewModel) {
        viewModel.openFragment.removeObservers(viewLifecycleOwner)
        viewModel.popBackFragment.removeObservers(viewLifecycleOwner)
        viewModel.titleEvent.removeObservers(viewLifecycleOwner)
        viewModel.showMessageEvent.removeObservers(viewLifecycleOwner)
        viewModel.clearFocusEvent.removeObservers(viewLifecycleOwner)

    }

    fun registerBaseObservers(viewModel:BaseFragmentViewModel) {
        viewModel.openFragment.observe(viewLifecycleOwner, Observer {
            // Only a non-null result of getContentIfNotHandled triggers navigation.
            it?.getContentIfNotHandled()?.let { triple ->
                findNavController().navigate(triple.first, triple.second, triple.third)
            }
        })

        viewModel.popBackFragment.observe(viewLifecycleOwner, Observer {
            it?.getContentIfNotHandled()?.let { pair ->
                findNavController().popBackStack(pair.first, pair.second)
            }
        })

        // An Int is read as a string resource id; other types are ignored.
        viewModel.titleEvent.observe(viewLifecycleOwner, Observer {
            it?.getContentIfNotHandled()?.let { titleEv ->
                if (titleEv is Int) {
                    requireActivity().title = getString(titleEv)
                } else if (titleEv is String) {
                    requireActivity().title = titleEv
                }
            }
        })

        // The pair's second value is passed as autoClose. Nothing is shown without a view or when
        // the message is neither Int nor String.
        viewModel.showMessageEvent.observe(viewLifecycleOwner, Observer {
            it?.getContentIfNotHandled()?.let { msgObj ->
                val autoClose = msgObj.second
                when (val message = msgObj.first) {
                    is Int -> view?.let { view ->
                        showSnackBar(view, getString(message), autoClose)
                    }

                    is String -> view?.let { view ->
                        showSnackBar(view, message, autoClose)
                    }
                }
            }
        })
    }

    /**
     * Example: a click 400 ms after the last accepted one runs; one at 200 ms is dropped and does
     * not reset the timer.
     */
    fun hasSingleClick(onAction:(unit:Unit) -> Unit) {
        if (System.currentTimeMillis() - lastClickTime > 300) {
            lastClickTime = System.currentTimeMillis()
            onAction.invoke(Unit)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops billing callbacks while the fragment is not resumed.
        BillingManager.removeObserver(billingObserver)
    }

    override fun onResume() {
        super.onResume()
        BillingManager.registerObserver(billingObserver)
    }
}
