/*
 * Builds the network-extras Bundles that the banner and interstitial requests attach for their
 * mediation adapters.
 */
package com.torvetor.mods.model.ads.admob

import android.content.Context
import android.os.Bundle
import com.google.ads.mediation.facebook.FacebookExtras
import com.vungle.mediation.VungleExtrasBuilder
import com.vungle.warren.Vungle
import com.torvetor.mods.R

object MediationUtils {

    /**
     * Throws if Vungle returns no placement list. The ad starts muted, and the user id comes from
     * resources.
     */
    fun getVungleExtras(context: Context): Bundle {
        return VungleExtrasBuilder(
            *Vungle.getValidPlacements()!!.toTypedArray<String>()
        )
            .setStartMuted(true)
            .setUserId(context.getString(R.string.key_vungle_account_id))
            .build()
    }

    fun getFacebookExtras(): Bundle = FacebookExtras().setNativeBanner(true).build()
}
