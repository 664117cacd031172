/*
 * Backs the billing screen. It holds the button texts, GIF URL, description and selected InfoType
 * as LiveData, and turns clicks into one-off navigation events. start must run first because it
 * stores the BillingManager and splash flag that both button handlers read. It also shows the
 * subscription info and loads remote billing texts asynchronously. Every update uses postValue, so
 * callbacks on any thread can publish. The stored manager is destroyed in onCleared.
 */
package com.torvetor.mods.ui.activities.billing

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torvetor.mods.R
import com.torvetor.mods.model.billing.BillingManager
import com.torvetor.mods.model.entities.InfoType
import com.torvetor.mods.model.manager.ResourceManager
import com.torvetor.mods.model.repositories.PreferencesRepository
import com.torvetor.mods.ui.BaseFragmentViewModel
import com.torvetor.mods.ui.Event

class BillingViewModel(
    val res: ResourceManager,
    private val preferences: PreferencesRepository
) : BaseFragmentViewModel() {

    private val mutableGifUrl = MutableLiveData<String>()
    val gifUrl: LiveData<String> = mutableGifUrl

    private val mutableDescription = MutableLiveData<String>()
    val description: LiveData<String> = mutableDescription

    private val mutablePremiumText = MutableLiveData<String>()
    val textPremium: LiveData<String> = mutablePremiumText

    private val mutablePricePremium = MutableLiveData<String>()
    val textPricePremium: LiveData<String> = mutablePricePremium

    private val mutableInfoPremium = MutableLiveData<String>()
    val textInfoPremium: LiveData<String> = mutableInfoPremium

    private val mutableSelectedInfoType = MutableLiveData<InfoType>()
    val selectedInfoType: LiveData<InfoType> = mutableSelectedInfoType

    private val mutableFinishResult = MutableLiveData<Event<Int>>()
    val finishAndSendResult: LiveData<Event<Int>> = mutableFinishResult

    private val mutableOpenMainEvent = MutableLiveData<Event<Unit>>()
    val openMainEvent: LiveData<Event<Unit>> = mutableOpenMainEvent

    /**
     * Null until start runs, so a premium click before then calls nothing.
     */
    private var manager : BillingManager? = null

    /**
     * When true, both exits post openMainEvent; when false, they post a finish result, RESULT_OK
     * after a subscription or RESULT_CANCELED on close.
     */
    private var fromSplash = true

    override fun onCleared() {
        manager?.destroy()

        super.onCleared()
    }

    fun onClickBtnPremium() {
        // The callback result is cast to Boolean. Only true moves on. A false result leaves the
        // screen open with nothing posted.
        manager?.subscribe("com.subweaponmelonsubs") { result ->
            if ((result as Boolean)) {

                if (fromSplash) mutableOpenMainEvent.postValue(Event(Unit))
                else mutableFinishResult.postValue(Event(RESULT_OK))
            }
        }
    }

    fun onClickBtnClose() {

        if (fromSplash) mutableOpenMainEvent.postValue(Event(Unit))
        else mutableFinishResult.postValue(Event(RESULT_CANCELED))
    }

    fun onClickInfoType(infoType: InfoType) {

        // Any InfoType not listed returns before posting, so the shown description and selection
        // stay unchanged.
        val descriptionStringId = when(infoType) {

            InfoType.SUBSCRIPTION_INFO -> R.raw.subscription_info
            InfoType.TERMS_OF_USE -> R.raw.terms_of_use
            InfoType.PRIVACY_POLICY -> R.raw.privacy_policy

            else -> return
        }

        // The description is posted before the selected type, so both come from the same click.
        mutableDescription.postValue(
            res.readRaw(descriptionStringId)
        )

        mutableSelectedInfoType.postValue(infoType)
    }

    fun start(billingManager: BillingManager, isFromSplash: Boolean) {
        this.manager = billingManager
        this.fromSplash = isFromSplash

        // Shows the subscription info as the first document, before the remote data arrives.
        onClickInfoType(InfoType.SUBSCRIPTION_INFO)

        runAsync(preferences.getUtilsData()) { dataUtils ->

            var premiumText = res.appContext.getString(R.string.text_default_btn_premium)
            // Defaults are read first and used only when the matching billing field is null or
            // empty. For example, a priceText of "" or a null billingData posts the default price
            // string.
            var pricePremiumText = res.appContext.getString(R.string.text_default_price_premium)
            var infoPremiumText = res.appContext.getString(R.string.text_default_info_premium)

            val billingData = dataUtils.billingData

            // Each text falls back to its default string when billing data or that field is
            // missing (null or empty).
            mutablePremiumText.postValue(billingData?.premiumText.takeUnless { it.isNullOrEmpty() } ?: premiumText)
            mutablePricePremium.postValue(billingData?.priceText.takeUnless { it.isNullOrEmpty() } ?: pricePremiumText)
            mutableInfoPremium.postValue(billingData?.infoText.takeUnless { it.isNullOrEmpty() } ?: infoPremiumText)

            // A null billingData or gif posts an empty string rather than null.
            val gifUrl = billingData?.gif ?: ""

            mutableGifUrl.postValue(gifUrl)
        }
    }
}
