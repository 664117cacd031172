/*
 * Keeps a growing page list of addons mixed with ad entries and publishes it to the UI.
 * loadWithOffset asks the addons DAO for up to 10 rows after those already held. Pages go either
 * straight to postAddons or through NativeAdLoader with a NativeAdsCallback. postAddons appends
 * each page, republishes the whole list and turns both progress flags off. Subclasses decide when
 * to page through loadNext. clearAds and onClickAddon act on the same held list.
 */
package com.torvetor.mods.ui.fragments

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavOptions
import com.torvetor.mods.R
import com.torvetor.mods.model.ads.NativeAdLoader
import com.torvetor.mods.model.billing.BillingManager
import com.torvetor.mods.model.entities.MelonAddon
import com.torvetor.mods.model.manager.NetworkMonitor
import com.torvetor.mods.model.manager.ResourceManager
import com.torvetor.mods.model.repositories.DatabaseRepository
import com.torvetor.mods.ui.BaseFragmentViewModel
import com.torvetor.mods.ui.fragments.addon.AddonViewModel
import unnamed.NativeAdsCallback

abstract class AddonsViewModel(
    val resources:ResourceManager,
    val database:DatabaseRepository
) : BaseFragmentViewModel() {

    /**
     * Each post hands observers the same addons list object, not a copy.
     */
    private val anyData = MutableLiveData<List<Any>>()
    private val firstProgress = MutableLiveData<Boolean>()
    private val addons = arrayListOf<Any>()

    fun postAddons(list:List<Any>) {
        // An empty page still posts, so progress indicators are cleared.
        if (list.isNotEmpty()) {
            addons.addAll(list)
        }
        anyData.postValue(addons)
        firstProgress.postValue(false)
        progress(false)
    }

    abstract fun loadNext()

    fun isFirstProgress():LiveData<Boolean> = firstProgress
    fun getAnyData():LiveData<List<Any>> = anyData

    /**
     * Does anything only for purchased users. It keeps MelonAddon entries in their order, and
     * clearing first makes postAddons replace the list rather than append.
     */
    fun clearAds() {
        if (BillingManager.purchased) {
            val noAdsList = arrayListOf<Any>().apply {
                addons.forEach {
                    if (it is MelonAddon) {
                        add(it)
                    }
                }
            }
            addons.clear()

            postAddons(noAdsList)
        }
    }

    /**
     * Posts true to firstProgress when there is no data or it is empty. It returns true only if
     * anyData has never held a value.
     */
    fun isFirstBind():Boolean {
        firstProgress.postValue(getAnyData().value?.isEmpty() ?: true)
        return getAnyData().value == null
    }

    fun loadWithOffset(category:String, maxCount:Int) {
        // Offsets count only MelonAddon items, so mixed-in ads do not skew paging. Example: 20
        // addons plus 4 ads give offset 20. Loading stops once the count equals maxCount exactly.
        if (isProgressValue || addons.count { it is MelonAddon } == maxCount) return

        val offset = addons.count { it is MelonAddon }
        progress(true)
        // The first callback receives the page. The second only turns progress off without
        // posting.
        runAsync(database.getAddonsDao().getRanged(category, offset, 10), { list ->
            loadNativeAds(list)
        }, {
            progress(false)
        })
    }

    // Native ads are only mixed into pages of at least 4 items for non-premium, online users
    private fun loadNativeAds(list:List<Any>) {
        // Example: a 3-row page is posted directly, with no ads.
        if (list.isEmpty() || list.size < 4 || BillingManager.purchased || !NetworkMonitor.isNetworkConnected()) {
            postAddons(list)
        } else {
            val adLoader = NativeAdLoader(resources.appContext, 3)
            adLoader.load(NativeAdsCallback(list, this))
        }
    }

    /**
     * Builds fade animations for both directions and passes the addon under KEY_ADDON. It emits a
     * Triple of destination id, arguments and options, the shape BaseFragment passes to navigate.
     */
    fun onClickAddon(addon:MelonAddon) {
        val nav = NavOptions.Builder()
            .setEnterAnim(R.anim.fade_in)
            .setExitAnim(R.anim.fade_out)
            .setPopEnterAnim(R.anim.fade_in)
            .setPopExitAnim(R.anim.fade_out)
            .build()

        val args = Bundle().apply {
            putParcelable(AddonViewModel.KEY_ADDON, addon)
        }
        val nextScreen = Triple(R.id.nav_fragment_addon, args, nav)
        startFragment(nextScreen)
    }
}
