/*
 * Turns an index into a raw text resource and a title, reads the text through runAsync, then
 * publishes it and sets the title.
 */
package com.torvetor.mods.ui.fragments.info

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torvetor.mods.R
import com.torvetor.mods.model.manager.ResourceManager
import com.torvetor.mods.ui.BaseFragmentViewModel
import io.reactivex.rxjava3.core.Single

class InfoViewModel(val resources: ResourceManager) : BaseFragmentViewModel() {

	companion object {

		/**
		 * The indices are positions in rawResIds and titleResIds. For example, SUBSCRIPTION_INFO
		 * (2) selects subscription_info and its title.
		 */
		const val TERMS_OF_USE = 0

		const val PRIVACY_POLICY = TERMS_OF_USE + 1

		const val SUBSCRIPTION_INFO = PRIVACY_POLICY + 1

		const val KEY_INFO_RAW_ID = "raw_id_info_model_key"

	}

	private val _info = MutableLiveData<String>()

	internal val rawResIds = intArrayOf(R.raw.terms_of_use, R.raw.privacy_policy, R.raw.subscription_info)

	private val titleResIds = intArrayOf(R.string.text_terms_of_use, R.string.text_privacy_policy, R.string.text_subscription_info)

	val info: LiveData<String>
		get() = _info

	fun bind(arguments: Bundle?){
		arguments?.let { bundle ->
			val index = bundle.getInt(KEY_INFO_RAW_ID)
			val fileText = Single.fromCallable<String> {
				resources.getRawText(rawResIds[index])
			}
			runAsync(fileText) {
				_info.value = it
				setTitle(titleResIds[index])
			}
		}
	}

}
