/*
 * Enumerates four kinds of info: subscription, terms of use, privacy and help.
 */
package com.torvetor.mods.model.entities

enum class InfoType {
    SUBSCRIPTION_INFO,
    TERMS_OF_USE,
    PRIVACY_POLICY,
    HELP
}
