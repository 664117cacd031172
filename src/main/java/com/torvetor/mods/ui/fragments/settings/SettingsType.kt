/*
 * The settings entries that SettingsViewModel turns into navigation.
 */
package com.torvetor.mods.ui.fragments.settings

enum class SettingsType {
    HELP,
    SUBSCRIPTION_INFO,
    PRIVACY_POLICY,
    TERMS_OF_USE
}
