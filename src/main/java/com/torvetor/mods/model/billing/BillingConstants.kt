/*
 * Holds the subscription product ID and the Play Billing product type used when querying products
 * and purchases.
 */
package com.torvetor.mods.model.billing

object BillingConstants {

    const val PREMIUM_SUB = "com.subweaponmelonsubs"

    const val PRODUCT_TYPE = "subs"

}
