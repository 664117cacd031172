/*
 * Shows a single addon screen whose data comes from AddonViewModel, which is bound to the
 * fragment's arguments. Its observers turn the view model's one-shot events into reward-gate
 * counters, a progress dialog and a share call. Install and download clicks pass through the
 * single-click guard, the storage permission request, NetworkGateAction and finally the rewarded
 * gate in showRewardDialog. Everything tied to the view is created in onCreateView and
 * onViewCreated and released in onDestroyView, so the two halves must stay in step.
 */
package com.torvetor.mods.ui.fragments.addon

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.torvetor.mods.databinding.FragmentAddonBinding
import com.torvetor.mods.model.billing.BillingManager
import com.torvetor.mods.ui.dialogs.ProgressDialog
import com.torvetor.mods.ui.dialogs.RewardedDialog
import com.torvetor.mods.ui.fragments.BaseFragment
import com.torvetor.mods.utils.obtainStoragePermission
import com.torvetor.mods.utils.share
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AddonInstallClickListener
import unnamed.ActionWrapper
import unnamed.AddonPagerChangeListener
import unnamed.ClickDispatcher
import unnamed.DeniedPermissionAction
import unnamed.AddonDownloadClickListener
import unnamed.RewardedDialogPrimaryAction
import unnamed.RewardedDialogSecondaryAction

class AddonFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so code outside those bounds reaches the
     * views only through safe calls.
     */
    internal var binding: FragmentAddonBinding? = null

    internal val addonViewModel: AddonViewModel by viewModel()
    /**
     * Both counters start at 0, so until rewarded data arrives the check 0 >= 0 in
     * showRewardDialog passes and actions run without a dialog.
     */
    internal var rewardedProgress = DEFAULT_COUNT
    private var rewardedGoal = DEFAULT_COUNT
    private var rewardedDialog: RewardedDialog? = null
    /**
     * Replaced with a new instance in every onViewCreated and destroyed in onDestroyView, so each
     * view gets its own manager.
     */
    internal lateinit var billingManager: BillingManager
    private var progressDialog: ProgressDialog? = null

    /**
     * The order is single-click guard, then storage permission, then the network check and the
     * rewarded gate (NetworkGateAction), so the dialog only appears once permission is granted.
     */
    fun runWithStoragePermission(onUnlocked: () -> Unit) {
        hasSingleClick {
            hasAcceptStoragePermissions(onUnlocked)
        }
    }

    private fun hasAcceptStoragePermissions(onGranted: () -> Unit) {
        val activity = requireActivity()
        activity.obtainStoragePermission(NetworkGateAction(this, onGranted), DeniedPermissionAction)
    }

    /**
     * Compares collected views with the goal. For example, progress 2 and goal 3 opens a dialog
     * showing 2 of 3. The dialog is stored so onDestroyView can dismiss it.
     */
    internal fun showRewardDialog(onUnlocked: () -> Unit) {
        // Enough rewarded views collected: run the action without asking again
        if (rewardedProgress >= rewardedGoal) {
            onUnlocked.invoke()
        } else {
            val activity = requireActivity()
            val dialog = RewardedDialog(
                activity,
                rewardedProgress,
                rewardedGoal,
                RewardedDialogPrimaryAction(this),
                RewardedDialogSecondaryAction(this),
                ActionWrapper(onUnlocked)
            )
            rewardedDialog = dialog
            dialog.show()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAddonBinding.inflate(inflater, container, false).apply {
            viewModel = this@AddonFragment.addonViewModel
            lifecycleOwner = viewLifecycleOwner
        }
        // The binding was assigned just above, so the non-null assertion holds here.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearBaseObservers(addonViewModel)
        // Each stream observed in onViewCreated is detached here, matching the registrations
        // there.
        addonViewModel.getRewardedData().removeObservers(viewLifecycleOwner)
        addonViewModel.isProgressEvent.removeObservers(viewLifecycleOwner)
        addonViewModel.getShareEvent().removeObservers(viewLifecycleOwner)
        addonViewModel.getProgressCount().removeObservers(viewLifecycleOwner)
        billingManager.destroy()

        // The dialogs are dismissed and their references dropped so they do not outlive the
        // destroyed view, whose observers would have closed them.
        rewardedDialog?.dismiss()
        rewardedDialog = null
        progressDialog?.dismiss()
        progressDialog = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBaseObservers(addonViewModel)
        // The first element of the pair becomes the goal and the second the progress that
        // showRewardDialog compares.
        addonViewModel.getRewardedData().observe(viewLifecycleOwner, Observer { event ->
            event?.contentIfNotHandled?.let {
                rewardedGoal = it.first
                rewardedProgress = it.second
            }

        })
        // A true value builds a new ProgressDialog and replaces the stored reference, and false
        // dismisses whichever dialog is stored.
        addonViewModel.isProgressEvent.observe(viewLifecycleOwner, Observer { event ->
            event?.contentIfNotHandled?.let { isShow ->
                if (!isShow) {
                    progressDialog?.dismiss()
                } else {
                    val activity = requireActivity()
                    progressDialog = ProgressDialog(activity)
                    progressDialog?.show()
                }
            }
        })
        // Progress updates reach only the stored dialog and are dropped when none has been
        // created.
        addonViewModel.getProgressCount().observe(viewLifecycleOwner, Observer { event ->
            event?.contentIfNotHandled?.let { progress ->
                progressDialog?.setProgress(progress)
            }

        })
        // The three parts of the triple are passed to share in order.
        addonViewModel.getShareEvent().observe(viewLifecycleOwner, Observer { event ->
            event?.contentIfNotHandled?.let {
                val activity = requireActivity()
                activity.share(it.first, it.second, it.third)
            }

        })

        val purchased = BillingManager.purchased
        billingManager = BillingManager(requireActivity())
        // The fragment's arguments reach the view model only after all the observers above are in
        // place.
        addonViewModel.bind(arguments)

        binding?.imageViewPager?.addOnAdapterChangeListener(AddonPagerChangeListener(this))
        binding?.buttonInstall?.setOnClickListener(AddonInstallClickListener(this))
        binding?.buttonDownload?.setOnClickListener(AddonDownloadClickListener(this))
        binding?.buttonShare?.setOnClickListener(ClickDispatcher(this, 1))

        // On Android 11 (API 30) and newer the install button is hidden, which leaves download and
        // share as the available actions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            binding?.buttonInstall?.visibility = View.GONE
    }

    companion object {
        const val DEFAULT_COUNT = 0
    }
}
