/*
 * Koin factory returning a new SettingsViewModel on each call; it needs no dependencies, so scope
 * and parameters are ignored.
 */
package com.torvetor.mods.di

import com.torvetor.mods.ui.fragments.settings.SettingsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class SettingsViewModelDefinition : (Scope, DefinitionParameters) -> SettingsViewModel {

	override fun invoke(scope: Scope, parameters: DefinitionParameters): SettingsViewModel {
		return SettingsViewModel()
	}
	companion object {
		val instance = SettingsViewModelDefinition()
	}

}
