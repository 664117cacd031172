/*
 * Shows the tutorial pager for HelpViewModel. onCreateView inflates the layout with data binding,
 * and onViewCreated registers the base observers, calls bind() and wires the pager's back and next
 * buttons to the selected page. onDestroyView clears the observers and drops the binding.
 */
package com.torvetor.mods.ui.fragments.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torvetor.mods.databinding.FragmentHelpBinding
import com.torvetor.mods.ui.adapters.TutorialAdapter
import com.torvetor.mods.ui.fragments.BaseFragment
import com.torvetor.mods.utils.enable
import com.torvetor.mods.utils.onPageSelectedCallback
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.TutorialPagerListener

class HelpFragment : BaseFragment() {

	private val viewModel: HelpViewModel by viewModel()

	internal var binding: FragmentHelpBinding? = null

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = FragmentHelpBinding.inflate(inflater, container, false)
		binding?.viewModel = viewModel
		binding?.lifecycleOwner = viewLifecycleOwner
		return binding!!.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		clearBaseObservers(viewModel)
		// After this the safe calls on binding become no-ops, so later pager callbacks do not
		// touch the destroyed views.
		binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		registerBaseObservers(viewModel)

		viewModel.bind()

		binding?.viewPagerTutorial?.apply {
			addOnAdapterChangeListener(TutorialPagerListener(this@HelpFragment, this))
			// With three pages, page 0 disables back, page 2 disables next and page 1 enables
			// both. With a single page both buttons are disabled.
			onPageSelectedCallback {
				(adapter as? TutorialAdapter)?.let { adapter ->
					binding?.btnBackTutorial?.enable(it != INITIAL_PAGE)
					binding?.btnNextTutorial?.enable(it != adapter.count - 1)
				}
			}

		}
	}

	companion object{
		const val INITIAL_PAGE = 0
	}

}
