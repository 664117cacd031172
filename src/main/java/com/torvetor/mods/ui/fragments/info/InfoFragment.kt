/*
 * Displays one info text chosen by the fragment arguments. The layout is bound to InfoViewModel.
 * onViewCreated registers the base observers before bind(arguments) starts loading, and
 * onDestroyView clears them and releases the binding.
 */
package com.torvetor.mods.ui.fragments.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torvetor.mods.databinding.FragmentInfoBinding
import com.torvetor.mods.ui.fragments.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class InfoFragment : BaseFragment() {

	private val viewModel: InfoViewModel by viewModel()

	private var binding: FragmentInfoBinding? = null

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = FragmentInfoBinding.inflate(inflater, container, false)
		binding?.viewModel = viewModel
		binding?.lifecycleOwner = viewLifecycleOwner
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

		// When arguments are null, bind does nothing and info keeps no value.
		viewModel.bind(arguments)
	}

}
