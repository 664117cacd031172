/*
 * Hosts the settings screen through data binding. Its view model is scoped to this fragment rather
 * than the activity, so it is dropped along with the fragment. Base observers are registered when
 * the view is created and cleared when it is destroyed. The binding is then nulled so that the old
 * view is not kept.
 */
package com.torvetor.mods.ui.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torvetor.mods.databinding.FragmentSettingsBinding
import com.torvetor.mods.ui.fragments.BaseFragment
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SettingsFragment : BaseFragment() {

    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<SettingsViewModel>(owner = { ViewModelOwner.from(this) })
    }

    private var binding: FragmentSettingsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        binding!!.viewModel = viewModel
        binding!!.lifecycleOwner = viewLifecycleOwner
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearBaseObservers(viewModel)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBaseObservers(viewModel)
    }
}
