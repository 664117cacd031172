/*
 * Holds a version number, optional billing data and optional tutorial items read from JSON by
 * Gson, with hand-written equality and hashing over those same three fields.
 */
package com.torvetor.mods.model.entities

import com.google.gson.annotations.SerializedName

data class UtilsData(
    @field:SerializedName("version")
    var version: Float = 0f,
    @field:SerializedName("billing_data")
    var billingData: BillingData?,
    @field:SerializedName("tutorial")
    var tutorial: List<ItemTutorial>?
) {

    override fun toString(): String {
        return "UtilsData(version=$version, billingData=$billingData, tutorial=$tutorial)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UtilsData) return false

        // Unlike ==, compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which
        // keeps equals consistent with Float.hashCode.
        if (version.compareTo(other.version) != 0) return false
        if (billingData != other.billingData) return false
        if (tutorial != other.tutorial) return false

        return true
    }

    override fun hashCode(): Int {
        var result = version.hashCode()
        // A null field adds 0 to the hash.
        result = 31 * result + (billingData?.hashCode() ?: 0)
        result = 31 * result + (tutorial?.hashCode() ?: 0)
        return result
    }
}
