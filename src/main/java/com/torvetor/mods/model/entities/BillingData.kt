/*
 * Gson-mapped holder for strings under the JSON keys gif, premium, price and info, each defaulting
 * to empty.
 */
package com.torvetor.mods.model.entities

import com.google.gson.annotations.SerializedName

data class BillingData(
    @SerializedName("gif") var gif: String = "",
    @SerializedName("premium") var premiumText: String = "",
    @SerializedName("price") var priceText: String = "",
    @SerializedName("info") var infoText: String = ""
)
